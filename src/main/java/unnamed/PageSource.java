/*
 * Abstract pairing of a match test and a resolver over a Function0Holder input, with a static
 * page-count helper.
 */
package unnamed;

public abstract class PageSource {
    public static Object _cache = null;

    public abstract boolean matches(Function0Holder input);

    public abstract Object resolve(Function0Holder input);

    /**
     * Sizes of zero or less count as 1. Up to one page's worth gives 1, and 25 items at size 10
     * give 2 full pages plus 1 remainder page, so 3.
     */
    public static int pageCount(int itemCount, int pageSize) {
        int remainderPage = 1;
        if (pageSize <= 0) {
            pageSize = 1;
        }
        if (itemCount <= pageSize) {
            return 1;
        }
        return (itemCount / pageSize) + (itemCount % pageSize == 0 ? 0 : remainderPage);
    }
}
