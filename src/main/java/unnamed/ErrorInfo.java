/*
 * Describes an error as a numeric code plus a message.
 */
package unnamed;

public interface ErrorInfo {
   int getCode();

   String getMessage();
}
