/*
 * Unchecked exception with a fixed message for unsupported Observable types.
 */
package data.exception

class ObservableTypeNotSupportedException : RuntimeException("Observable Type not supported")
