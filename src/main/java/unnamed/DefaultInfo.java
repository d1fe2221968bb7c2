/*
 * Label-and-priority contract; EMPTY is a shared EmptyInfo default instance.
 */
package unnamed;

public interface DefaultInfo {
   DefaultInfo EMPTY = new EmptyInfo();

   String getLabel();

   int getPriority();
}
