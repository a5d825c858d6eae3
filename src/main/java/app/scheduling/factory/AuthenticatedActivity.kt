package app.scheduling.factory

/**
 * Marks an activity that only a signed-in member sees; while one is current the app is
 * ForegroundAuthenticated.
 */
interface AuthenticatedActivity
