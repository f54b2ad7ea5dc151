/*
 * Exposes UnifiedAdRequestParamsImpl as UnifiedRequestParams. The constructor passes the request
 * parameters, API params and options straight to the superclass.
 */
package io.bidmachine;

import io.bidmachine.models.ApiParams;
import io.bidmachine.models.ParamsOptions;
import io.bidmachine.unified.UnifiedRequestParams;

public final class UnifiedAdRequestParams extends UnifiedAdRequestParamsImpl implements UnifiedRequestParams {

    public UnifiedAdRequestParams(AdRequestParameters adRequestParameters, ApiParams apiParams, ParamsOptions paramsOptions) {
        super(adRequestParameters, apiParams, paramsOptions);
    }
}
