/*
 * Registers key managers, wrappers and proto serializers in the global registries when the class
 * is initialized. The static block builds a primitive factory map, then calls registerKeyTypes. It
 * turns any GeneralSecurityException into ExceptionInInitializerError, so a registration failure
 * stops class initialization. registerKeyTypes always registers the current key type and its
 * serialization, and adds the legacy key type with its own serializers when FIPS mode is off.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public abstract class KeyTypeRegistry {
   static {
      // A single KeyPrimitive factory. The map is keyed by primitive class, and a second factory
      // for the same class would be rejected.
      PrimitiveFactory[] factories = new PrimitiveFactory[]{new PrimitiveFactory(8, KeyPrimitive.class)};
      HashMap factoryMap = new HashMap();
      PrimitiveFactory factory = factories[0];
      boolean duplicate = factoryMap.containsKey(factory.primitiveClass);
      Class primitiveClass = factory.primitiveClass;
      if (!duplicate) {
         factoryMap.put(primitiveClass, factory);
         PrimitiveFactory firstFactory = factories[0];
         Class firstPrimitiveClass = firstFactory.primitiveClass;
         DesugarCollections.unmodifiableMap(factoryMap);
         int fieldNumber = RegistryConfigMessage.CONFIG_NAME_FIELD_NUMBER;

         // Wrapping the checked exception keeps the static initializer legal Java and makes a
         // registration failure surface during class initialization.
         try {
            registerKeyTypes();
         } catch (GeneralSecurityException e) {
            throw new ExceptionInInitializerError(e);
         }
      } else {
         CoroutineErrors.throwIllegalArgument(CommonHelpers.appendClassName(primitiveClass, new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
      }
   }

   public static void registerKeyTypes() throws GeneralSecurityException {
      // Both wrappers are registered first, followed by the key manager with its second argument
      // set to true.
      KeyRegistry.registerWrapper(KeySetWrapper.INSTANCE);
      KeyRegistry.registerWrapper(FullKeySetWrapper.INSTANCE);
      KeyRegistry.registerKeyManager(new KeyTypeManager(), true);
      ParametersSerializer serializer = ProtoSerialization.PARAMETERS_SERIALIZER;
      SerializationRegistry registry = SerializationRegistry.GLOBAL;
      // The same ProtoSerialization objects supply the parameters and key serializers and parsers.
      // All four go into the one global SerializationRegistry, which the legacy branch also uses.
      registry.registerParametersSerializer(ProtoSerialization.PARAMETERS_SERIALIZER);
      registry.registerParametersParser(ProtoSerialization.PARAMETERS_PARSER);
      registry.registerKeySerializer(ProtoSerialization.KEY_SERIALIZER);
      registry.registerKeyParser(ProtoSerialization.KEY_PARSER);
      ParametersRegistry parametersRegistry = ParametersRegistry.GLOBAL;
      parametersRegistry.register(KeyTypeManager.PARAMETERS_ENTRY);
      // The legacy key type is only registered outside the restricted FIPS mode
      if (!FipsMode.isEnabled()) {
         Class keyClass = KeyMessage.class;
         // Uses the same KeyPrimitive class as the main manager, built through the three-argument
         // KeyTypeManager constructor over KeyMessage.
         PrimitiveFactory[] legacyFactories = new PrimitiveFactory[]{new PrimitiveFactory(0, KeyPrimitive.class)};
         KeyRegistry.registerKeyManager(new KeyTypeManager(keyClass, legacyFactories, 0), true);
         registry.registerParametersSerializer(LegacyProtoSerialization.PARAMETERS_SERIALIZER);
         registry.registerParametersParser(LegacyProtoSerialization.PARAMETERS_PARSER);
         registry.registerKeySerializer(LegacyProtoSerialization.KEY_SERIALIZER);
         registry.registerKeyParser(LegacyProtoSerialization.KEY_PARSER);
         parametersRegistry.register(KeyTypeManager.LEGACY_PARAMETERS_ENTRY);
      }

   }
}
