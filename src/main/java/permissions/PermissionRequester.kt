package permissions

interface PermissionRequester {

    /**
     * All callbacks default to no-ops, so callers pass only the outcomes they handle.
     */
    fun checkPermission(
        permission: String,
        /**
         * Block to run if the permission is granted.
         */
        onIsGranted: () -> Unit = {},
        /**
         * Block to run if a rationale should be shown for the permission.
         */
        onShouldShowRationale: () -> Unit = {},
        /**
         * Block to run with the result of a shown rationale.
         */
        onRationaleResult: (Boolean) -> Unit = {},
        /**
         * Block to run with the permission if it is neither granted nor in need of a rationale.
         */
        onNotAsked: (String) -> Unit = {}
    )

    fun isCameraGranted(): Boolean
    fun isMicrophoneGranted(): Boolean
}
