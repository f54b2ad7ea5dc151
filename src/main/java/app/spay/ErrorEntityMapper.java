/*
 * Turns an error response DTO into an ErrorEntity in three tiers. When both the code and the
 * description are null or empty, the result is Unknown. When a code is present and a fraud verdict
 * can be found, the result is BadRequest carrying the verdict's model. Every other case becomes
 * ApiError.
 */
package app.spay;

import spay.sdk.data.dto.response.SPayErrorDto;
import spay.sdk.data.dto.response.SPayErrorDtoKt;
import spay.sdk.data.dto.response.paymentToken.FraudMonCheckResultResponseBodyDto;
import spay.sdk.domain.model.response.ErrorEntity;

public final class ErrorEntityMapper implements ErrorMapper2 {

    public static ErrorEntity toErrorEntity(SPayErrorDto dto) {
        dto.getClass();
        String errorCode = dto.getErrorCode();
        if (errorCode == null || errorCode.length() == 0) {
            String description = dto.getDescription();
            if (description == null || description.length() == 0) {
                return ErrorEntity.Unknown.INSTANCE;
            }
        }
        String errorCode2 = dto.getErrorCode();
        if (errorCode2 != null && errorCode2.length() != 0) {
            // The verdict lookup runs twice, once to test and once to use, so it must give the
            // same answer on both calls.
            if (SPayErrorDtoKt.findOutCurrentVerdict(dto) != null) {
                FraudMonCheckResultResponseBodyDto verdict = SPayErrorDtoKt.findOutCurrentVerdict(dto);
                return new ErrorEntity.BadRequest(dto.getErrorCode(), dto.getDescription(), verdict != null ? verdict.toModel() : null);
            }
        }
        String code;
        // Fills nulls with defaults; for example, a null code with description "x" gives
        // ApiError("13", "x").
        return new ErrorEntity.ApiError(
                (code = dto.getErrorCode()) == null ? "13" : code,
                (code = dto.getDescription()) == null ? "" : code);
    }

    @Override
    public final ErrorEntity map(Object obj) {
        return toErrorEntity((SPayErrorDto) obj);
    }
}
