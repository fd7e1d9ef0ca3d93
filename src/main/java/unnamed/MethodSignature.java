/*
 * Each of four variants gives a property's getter signature as one string, a name followed by its
 * descriptor, built from a field, from a pair of function signatures, from a getter and setter
 * method pair, or from serialized property metadata. Only the getter side takes part in asString.
 * PropertySignature computes its string once, in the constructor, while the field and method
 * variants derive theirs on each call.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class MethodSignature {
   public abstract String asString();

   public static final class FieldSignature extends MethodSignature {
      public final Field field;

      public FieldSignature(Field field) {
         super();
         this.field = field;
      }

      @Override
      public final String asString() {
         Field field = this.field;
         String name = field.getName();
         String getterName = JvmNames.getterName(name);
         // The result is the field's getter name, then "()", then the descriptor of the field
         // type.
         StringBuilder builder = new StringBuilder(getterName);
         builder.append("()");
         Class type = field.getType();
         String descriptor = ClassUtils.descriptorOf(type);
         builder.append(descriptor);
         return builder.toString();
      }
   }

   public static final class FunctionSignature extends MethodSignature {
      public final FunctionSignatures.KotlinFunction getterSignature;
      public final FunctionSignatures.KotlinFunction setterSignature;

      public FunctionSignature(FunctionSignatures.KotlinFunction getterSignature, FunctionSignatures.KotlinFunction setterSignature) {
         this.getterSignature = getterSignature;
         this.setterSignature = setterSignature;
      }

      @Override
      public final String asString() {
         return this.getterSignature.signature;
      }
   }

   public static final class MethodPairSignature extends MethodSignature {
      public final Method getterMethod;
      public final Method setterMethod;

      public MethodPairSignature(Method getterMethod, Method setterMethod) {
         super();
         this.getterMethod = getterMethod;
         this.setterMethod = setterMethod;
      }

      @Override
      public final String asString() {
         // The string comes from the getter method alone.
         return ParcelWriter.signatureOf(this.getterMethod);
      }
   }

   public static final class PropertySignature extends MethodSignature {
      public final PropertyDeclaration descriptor;
      public final Context2 proto;
      public final JvmMetadata.PropertySignatureProto jvmSignature;
      public final CameraControlHolder nameResolver;
      public final ValidatedList typeTable;
      public final String string;

      public PropertySignature(PropertyDeclaration descriptor, Context2 proto, JvmMetadata.PropertySignatureProto jvmSignature, CameraControlHolder nameResolver, ValidatedList typeTable) {
         super();
         this.descriptor = descriptor;
         this.proto = proto;
         this.jvmSignature = jvmSignature;
         this.nameResolver = nameResolver;
         this.typeTable = typeTable;
         String result;
         // A recorded getter gives the signature directly: its resolved name joined with its
         // resolved descriptor.
         if (jvmSignature.hasGetter()) {
            result = nameResolver.getString(jvmSignature.getGetter().getName())
               .concat(nameResolver.getString(jvmSignature.getGetter().getDesc()));
         } else {
            ExtensionRegistry registry = SignatureReader.REGISTRY;
            // Otherwise the signature falls back to the backing field's name and descriptor from
            // the proto; missing data is reported for the descriptor through Failures.throwFor.
            FieldSignatures.ColonCacheKey fieldSignature = SignatureReader.fieldSignature(proto, nameResolver, typeTable, true);
            if (fieldSignature == null) {
               Failures.throwFor(descriptor, "No field signature for property: ");
               throw null;
            }

            String name = fieldSignature.first;
            String desc = fieldSignature.second;
            StringBuilder builder = new StringBuilder(JvmNames.getterName(name));
            Declaration container = descriptor.getContainingDeclaration();
            String suffix;
            // Internal members of deserialized classes get "$" plus the module name, taken from
            // the PACKAGE_MODULE_NAME extension or "main" when it is absent, with characters
            // matched by INVALID_CHARS replaced by "_". Example: a class without the extension
            // gives the suffix "$main".
            if (Equality.areEqual(descriptor.getVisibility(), Visibilities.INTERNAL) && container instanceof DeserializedClass) {
               ClassProto classProto = ((DeserializedClass) container).classProto;
               ProtoExtendable.Extension moduleNameExtension = JvmMetadata.PACKAGE_MODULE_NAME;
               Number moduleNameIndex = (Integer) ProtoExtensions.getOrNull(classProto, moduleNameExtension);
               String moduleName = moduleNameIndex != null ? nameResolver.getString(moduleNameIndex.intValue()) : "main";
               suffix = "$".concat(NameSanitizer.INVALID_CHARS.replace(moduleName, "_"));
            } else if (Equality.areEqual(descriptor.getVisibility(), Visibilities.PRIVATE) && container instanceof PackageFragment) {
               ContainerSource source = ((DeserializedProperty) descriptor).containerSource;
               if (source instanceof PackagePartSource) {
                  PackagePartSource partSource = (PackagePartSource) source;
                  if (partSource.facadeClassName != null) {
                     String internalName = partSource.facadeClassId.getInternalName();
                     suffix = "$" + Identifier.of(StringUtil.substringAfterLast(internalName, '/')).asString();
                  } else {
                     suffix = "";
                  }
               } else {
                  suffix = "";
               }
            } else {
               suffix = "";
            }

            // Joins the getter name, the suffix, "()" and the field descriptor; for example field
            // "x" with descriptor "I" and suffix "$main" yields getterName("x") + "$main()I".
            result = StringJoin.append(builder, suffix, "()", desc);
         }

         this.string = result;
      }

      @Override
      public final String asString() {
         return this.string;
      }
   }
}
