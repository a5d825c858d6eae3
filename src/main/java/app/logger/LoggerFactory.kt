package app.logger

/**
 * The app's logger, provided once per process by AppModule.
 */
interface LoggerFactory

class LoggerImpl : LoggerFactory
