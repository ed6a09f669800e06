package common

object Checks {
    @JvmStatic
    fun checkParameterIsNotNull(value: Any?, name: String) {
        if (value == null) {
            throw NullPointerException("Parameter specified as non-null is null: $name")
        }
    }
}
