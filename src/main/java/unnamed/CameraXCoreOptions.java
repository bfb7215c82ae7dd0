/*
 * Declares typed option keys for a config provider. Each key pairs a string identifier with the
 * class of its value: a use-case config factory, an integer combination rule, a session processor
 * and two Boolean capability flags.
 */
package unnamed;

public interface CameraXCoreOptions extends ConfigProvider {
    /**
     * Every key here passes null as the third constructor argument.
     */
    public static final ItemHolder2 useCaseConfigFactoryOption = new ItemHolder2("camerax.core.camera.useCaseConfigFactory", StatefulFactory.class, null);
    public static final ItemHolder2 useCaseCombinationRequiredRuleOption = new ItemHolder2("camerax.core.camera.useCaseCombinationRequiredRule", Integer.class, null);
    public static final ItemHolder2 sessionProcessorOption = new ItemHolder2("camerax.core.camera.SessionProcessor", SessionProcessor.class, null);
    public static final ItemHolder2 isPostviewSupportedOption = new ItemHolder2("camerax.core.camera.isPostviewSupported", Boolean.class, null);
    public static final ItemHolder2 isCaptureProcessProgressSupportedOption = new ItemHolder2("camerax.core.camera.isCaptureProcessProgressSupported", Boolean.class, null);
}
