/*
 * Combines ElementNode and ElementScope and exposes the PageSource returned by getRenderer.
 */
package unnamed;

public interface Renderable extends ElementNode, ElementScope {

   PageSource getRenderer();
}
