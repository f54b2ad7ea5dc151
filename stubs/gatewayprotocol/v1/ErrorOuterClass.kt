// Stand-in for the Unity Ads SDK's gateway protocol messages (generated protobuf of an ad network
// core): the public error codes.
package gatewayprotocol.v1

object ErrorOuterClass {
    enum class PublicErrorCode(val number: Int) {
        PUBLIC_ERROR_CODE_INIT_UNKNOWN(1),
        PUBLIC_ERROR_CODE_INVALID_ARGUMENT(2),
        PUBLIC_ERROR_CODE_TIMEOUT(3),
        PUBLIC_ERROR_CODE_SHOW_EXPIRED(4),
        PUBLIC_ERROR_CODE_SHOW_ALREADY_SHOWN(5),
        PUBLIC_ERROR_CODE_SHOW_INTERNAL(6),
    }
}
