/*
 * Declares three constants, CR, CRLF and LF, with no further members.
 */
package app.io;

public enum LineSeparator {
   CR,
   CRLF,
   LF;

}
