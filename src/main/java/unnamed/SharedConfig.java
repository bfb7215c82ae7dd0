/*
 * Builds once, at class initialization, a ComposableLambdaImpl around ComposeLambda.defaultContent
 * with a fixed key.
 */
package unnamed;

public abstract class SharedConfig {
   public static final ComposableLambdaImpl defaultConfig;

   static {
      ComposeLambda defaultValue = ComposeLambda.defaultContent;
      defaultConfig = new ComposableLambdaImpl(210148896, defaultValue, false);
   }
}
