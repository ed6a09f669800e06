package common

object DeviceUtils {
    @JvmField
    val DEFAULT_VIBRATE = longArrayOf(0, 300, 200, 300)
}
