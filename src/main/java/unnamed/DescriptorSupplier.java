/*
 * Computes one kind of descriptor data for a BaseFunctionDescriptor2 when invoked as a Kotlin
 * Function0, with kind picking the branch. Kind 0 gathers every contributed descriptor by walking
 * classifier, type and member names under the ALL filter. Kinds 1 to 3 and the default each return
 * a single lookup on the descriptor.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class DescriptorSupplier implements Function0 {
    /**
     * Values 0 to 3 select specific branches, and any other value returns the classifier names.
     */
    public final int kind;
    public final BaseFunctionDescriptor2 descriptor;

    public DescriptorSupplier(BaseFunctionDescriptor2 baseFunctionDescriptor2, int i) {
        this.kind = i;
        this.descriptor = baseFunctionDescriptor2;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        BaseFunctionDescriptor2 baseFunctionDescriptor2 = this.descriptor;
        switch (i) {
            case 0:
                DescriptorKindFilter descriptorKindFilter = DescriptorKindFilter.ALL;
                Objects.requireNonNull(Schema.DEFAULT);
                NameCallback reporter = NameCallback.INSTANCE;
                Objects.requireNonNull(descriptorKindFilter);
                List excluded = descriptorKindFilter.excludes;
                // The LinkedHashSet drops entries returned under more than one name and keeps
                // first-insertion order. As a result, classifiers come before types and types
                // before members in the result.
                LinkedHashSet result = new LinkedHashSet();
                // Each of the three passes runs only if the filter accepts its bit. The type and
                // member passes are also skipped when ExcludedKind.INSTANCE is in the filter's
                // excludes.
                boolean matchesClassifiers = descriptorKindFilter.accepts(DescriptorKindFilter.DEFAULT_MASK);
                LookupReason lookupLocation = LookupReason.WHEN_GET_ALL_DESCRIPTORS;
                if (matchesClassifiers) {
                    // Each name is passed to reporter before the lookup, and classifiers that
                    // resolve to null are left out.
                    for (DescriptorName name : (Set<DescriptorName>) baseFunctionDescriptor2.classifierNames(descriptorKindFilter, reporter)) {
                        reporter.invoke(name);
                        ClassifierRef contributedClassifier = baseFunctionDescriptor2.contributedClassifier(name, lookupLocation);
                        if (contributedClassifier != null) {
                            result.add(contributedClassifier);
                        }
                    }
                }
                if (descriptorKindFilter.accepts(DescriptorKindFilter.TYPES_BIT) && !excluded.contains(ExcludedKind.INSTANCE)) {
                    for (DescriptorName name : (Set<DescriptorName>) baseFunctionDescriptor2.typeNames(descriptorKindFilter, reporter)) {
                        reporter.invoke(name);
                        // Types and members can contribute several entries per name, so the whole
                        // collection is added.
                        result.addAll(baseFunctionDescriptor2.contributedTypes(name, lookupLocation));
                    }
                }
                if (descriptorKindFilter.accepts(DescriptorKindFilter.ALL_BITS_EXTRA) && !excluded.contains(ExcludedKind.INSTANCE)) {
                    for (DescriptorName name : (Set<DescriptorName>) baseFunctionDescriptor2.memberNames(descriptorKindFilter)) {
                        reporter.invoke(name);
                        result.addAll(baseFunctionDescriptor2.contributedMembers(name, lookupLocation));
                    }
                }
                // The ordered set is copied into a list for the caller.
                return (Collection) ListUtils.toList(result);
            case 1:
                return baseFunctionDescriptor2.computeDescriptors();
            case 2:
                // Passes null as the name callback, unlike kind 0, which passes reporter.
                return baseFunctionDescriptor2.typeNames(DescriptorKindFilter.TYPES, null);
            case 3:
                return baseFunctionDescriptor2.memberNames(DescriptorKindFilter.VARIABLES_AND_FUNCTIONS);
            default:
                return baseFunctionDescriptor2.classifierNames(DescriptorKindFilter.CLASSIFIERS, null);
        }
    }
}
