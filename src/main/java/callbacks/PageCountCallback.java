/*
 * Single-method callback that receives the current page as a string.
 */
package callbacks;

public interface PageCountCallback {
    public void changePageCounter(String currentPage);
}
