/*
 * Builds the mutable camera use-case configuration for one of three targets, chosen by kind: 1 is
 * preview, 2 is stream sharing, and any other value is image analysis. The constructor checks that
 * any stored target class matches, then writes the capture type and target class, and fills in a
 * unique target name if none exists. getState wraps a snapshot of the config in the matching
 * settings type.
 */
package unnamed;

import java.util.UUID;

public final class TargetConfigFactory implements SettingsBuilder {
        public final EditableConfig config;

        /**
         * Every branch sets kind and config first, because the error path passes this to
         * throwIllegalArgument.
         */
        public TargetConfigFactory(EditableConfig config, int kind) {
            switch(kind) {
                case 1:
                    this.kind = kind;
                    this.config = config;
                    // Ensure we're using the correct target class configuration.
                    Class<?> oldConfigClass = null;
                    try {
                        // retrieve signals a missing key with IllegalArgumentException, which is
                        // treated here as "no target class yet".
                        oldConfigClass = (Class<?>) this.config.retrieve(TargetConfigKeys.TARGET_CLASS);

                    } catch(IllegalArgumentException e) {

                    }
                    // A config built for another use case is rejected; an absent class or a
                    // PreviewUseCase class is accepted.
                    if (oldConfigClass != null && !oldConfigClass.equals(PreviewUseCase.class)) {
                        ConfigErrors.throwIllegalArgument("Invalid target class configuration for ", this, ": ", oldConfigClass);
                        throw null;
                    }

                    this.config.insert(UseCaseSettings.CAPTURE_TYPE, CaptureKind.PREVIEW);
                    this.config.insert(TargetConfigKeys.TARGET_CLASS, PreviewUseCase.class);
                    Object targetName = null;
                    try {
                        targetName = this.config.retrieve(TargetConfigKeys.TARGET_NAME);
                    } catch(IllegalArgumentException e) {

                    }
                    // Keeps an existing name. Otherwise it generates one from the canonical class
                    // name plus a random UUID, such as PreviewUseCase's name followed by "-" and
                    // the UUID, so separate instances do not collide.
                    if (targetName == null) {
                        targetName = PreviewUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
                        this.config.insert(TargetConfigKeys.TARGET_NAME, targetName);
                    }

                    // Only the preview branch sets an output format default: 2 when the key is
                    // missing or holds -1.
                    int outputFormat = -1;
                    try {
                        outputFormat = (Integer) config.retrieve(ImageOutputKeys.OUTPUT_FORMAT);
                    } catch(IllegalArgumentException e) {

                    }
                    if (outputFormat == -1) {
                        config.insert(ImageOutputKeys.OUTPUT_FORMAT, 2);
                    }
                    break;
                case 2:
                    this.kind = kind;
                    this.config = config;
                    // Ensure we're using the correct target class configuration.
                    oldConfigClass = null;
                    try {
                        oldConfigClass = (Class<?>) this.config.retrieve(TargetConfigKeys.TARGET_CLASS);

                    } catch(IllegalArgumentException e) {

                    }
                    if (oldConfigClass != null && !oldConfigClass.equals(StreamSharingUseCase.class)) {
                        ConfigErrors.throwIllegalArgument("Invalid target class configuration for ", this, ": ", oldConfigClass);
                        throw null;
                    }

                    this.config.insert(UseCaseSettings.CAPTURE_TYPE, CaptureKind.STREAM_SHARING);
                    this.config.insert(TargetConfigKeys.TARGET_CLASS, StreamSharingUseCase.class);
                    targetName = null;
                    try {
                        targetName = this.config.retrieve(TargetConfigKeys.TARGET_NAME);
                    } catch(IllegalArgumentException e) {

                    }
                    if (targetName == null) {
                        targetName = StreamSharingUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
                        this.config.insert(TargetConfigKeys.TARGET_NAME, targetName);
                    }
                    break;
                default:
                    this.kind = kind;
                    this.config = config;
                    // Ensure we're using the correct target class configuration.
                    oldConfigClass = null;
                    try {
                        oldConfigClass = (Class<?>) this.config.retrieve(TargetConfigKeys.TARGET_CLASS);

                    } catch(IllegalArgumentException e) {

                    }
                    // Image analysis is the fallback for any kind other than 1 or 2, including 0.
                    if (oldConfigClass != null && !oldConfigClass.equals(ImageAnalysisUseCase.class)) {
                        ConfigErrors.throwIllegalArgument("Invalid target class configuration for ", this, ": ", oldConfigClass);
                        throw null;
                    }

                    this.config.insert(UseCaseSettings.CAPTURE_TYPE, CaptureKind.IMAGE_ANALYSIS);
                    this.config.insert(TargetConfigKeys.TARGET_CLASS, ImageAnalysisUseCase.class);
                    targetName = null;
                    try {
                        targetName = this.config.retrieve(TargetConfigKeys.TARGET_NAME);
                    } catch(IllegalArgumentException e) {

                    }
                    if (targetName == null) {
                        targetName = ImageAnalysisUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
                        this.config.insert(TargetConfigKeys.TARGET_NAME, targetName);
                    }
            }
        }
        public TargetConfigFactory(int kind) {
            // Maps 1 to preview and every other value to 0 (image analysis), so this constructor
            // never builds a stream-sharing config.
            this(EditableConfig.create(), kind == 1 ? 1 : 0);
        }

        /**
         * Picks the settings type in getState. It is set once in the constructor.
         */
        public int kind;

        @Override
        public final EditableConfig getConfig() {
            // Every kind returns the same live config, so changes made through it show up in later
            // getState snapshots.
            switch(kind) {
                case 0:
                    return config;
                case 1:
                    return config;
                default:
                    return config;
            }
        }

        @Override
        public final UseCaseSettings getState() {
            UseCaseSettings settings;
            switch(kind) {
                case 0:
                    settings = new ImageAnalysisSettings(ConfigSnapshot.from(config));
                    return settings;
                case 1:
                    settings = new PreviewSettings(ConfigSnapshot.from(config));
                    return settings;
                default:
                    settings = new StreamSharingSettings(ConfigSnapshot.from(config));
            }
            return settings;
        }
    }
