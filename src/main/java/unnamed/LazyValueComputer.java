/*
 * Computes a value on demand through one of several branches, chosen by the kind byte fixed at
 * construction. data is cast to whatever type that branch reads. The branches cover type-parameter
 * references, the reflective field behind a property signature, resolved lists and annotation
 * target maps. Others give a package name, wrapper objects and a public-members-by-name map. A
 * data object of the wrong type for its kind fails with ClassCastException when compute runs, not
 * when this object is built.
 */
package unnamed;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class LazyValueComputer implements Action2 {
   /**
    * Kinds 0 to 8 have their own cases; any other byte, negatives included, takes the default
    * members-map branch.
    */
   public final byte kind;
   public final Object data;

   public LazyValueComputer(Object data, byte kind) {
      this.kind = kind;
      this.data = data;
   }

   @Override
   public final Object compute() {
      byte kind = this.kind;
      Object result = null;
      Object source = this.data;
      switch (kind) {
         case 0: {
            ClassHolder holder = (ClassHolder)source;
            Iterable typeParameters = holder.getDescriptor().getTypeParameters();
            typeParameters.getClass();
            // Presized from the parameters' count where sizeOrDefault can tell it, and holds one
            // reference per parameter in the descriptor's order.
            ArrayList references = new ArrayList(CollectionsKt.sizeOrDefault(typeParameters));

            for (TypeParameter parameter : (Iterable<TypeParameter>)typeParameters) {
               references.add(new TypeParameterReference(holder, Objects.requireNonNull(parameter), holder.kind.container));
            }

            return references;
         }
         case 1: {
            MethodOrFieldDesc desc = (MethodOrFieldDesc)source;
            ClassId noClassId = ClassMapper.NO_CLASS_ID;
            ProtoDescriptor descriptor = desc.getDescriptor();
            ClassResolver resolver = desc.resolver;
            // Only a property signature leads to a reflective lookup. A field signature already
            // carries its field, while method-pair and function signatures yield null. Any other
            // signature is logged and also yields null.
            MethodSignature signature = ClassMapper.mapSignature(descriptor);
            if (signature instanceof MethodSignature.PropertySignature) {
               MethodSignature.PropertySignature propertySignature = (MethodSignature.PropertySignature)signature;
               Context2 nameResolver = propertySignature.nameResolver;
               ProtoDescriptor proto = propertySignature.proto;
               ClassName className = JvmProtoBufUtil.CLASS_NAME;
               CameraControlHolder typeTable = propertySignature.typeTable;
               CameraInfoHolder versionRequirementTable = propertySignature.versionRequirementTable;
               SignatureKey.Field fieldKey = JvmProtoBufUtil.getKey(nameResolver, typeTable, versionRequirementTable, true);
               // A null key leaves result null; otherwise the field named fieldKey.first is looked
               // up on the class chosen below.
               if (fieldKey != null) {
                  if (proto == null) {
                     Errors.fail(0);
                     throw null;
                  }

                  Class enclosingClass;
                  // Each break fixes the class to search. Falling out of the checks, which fake
                  // overrides always do, reaches the locality test at the bottom.
                  label66: {
                     if (proto.getKind() != Descriptor2.Kind.FAKE_OVERRIDE) {
                        Declaration container = proto.getContainingDeclaration();
                        if (container == null) {
                           Errors.fail(1);
                           throw null;
                        }

                        if (DescriptorUtils.isClassifier(container)) {
                           Declaration outer = container.getContainingDeclaration();
                           if (DescriptorUtils.hasKind(outer, ClassKind.CLASS) || DescriptorUtils.hasKind(outer, ClassKind.ENUM_CLASS)) {
                              ClassDescriptor classDescriptor = (ClassDescriptor)container;
                              LinkedHashSet specialNames = SpecialNames.names;
                              if (!DescriptorUtils.isClassifier(classDescriptor)) {
                                 enclosingClass = resolver.getJavaClass().getEnclosingClass();
                                 break label66;
                              }

                              LinkedHashSet names = SpecialNames.names;
                              ClassId classId = TypeUtils.getClassIdOrNull(classDescriptor);
                              // A container whose class id's package name is outside
                              // SpecialNames.names searches the enclosing class of the resolver's
                              // Java class.
                              if (!CollectionHelper.contains(names, classId != null ? classId.getPackageName() : null)) {
                                 enclosingClass = resolver.getJavaClass().getEnclosingClass();
                                 break label66;
                              }
                           }
                        }

                        // A classifier container whose original carries the NAME annotation, or
                        // failing that the descriptor itself, also searches the enclosing class.
                        if (DescriptorUtils.isClassifier(proto.getContainingDeclaration())) {
                           Annotated original = proto.getOriginal();
                           // the original's annotation counts first, else the descriptor's own
                           if ((original == null || !original.getAnnotations().hasAnnotation(JvmAnnotationNames.NAME))
                                 ? proto.getAnnotations().hasAnnotation(JvmAnnotationNames.NAME) : true) {
                              enclosingClass = resolver.getJavaClass().getEnclosingClass();
                              break label66;
                           }
                        }
                     }

                     // A non-local name resolver searches the container's Java class when the
                     // container is a class descriptor, else the resolver's class. A local one
                     // searches the resolver class's enclosing class.
                     if (!JvmProtoBufUtil.isLocal(nameResolver)) {
                        Declaration container = proto.getContainingDeclaration();
                        if (container instanceof ClassDescriptor) {
                           enclosingClass = LocalClassUtils.javaClassOf((ClassDescriptor)container);
                        } else {
                           enclosingClass = resolver.getJavaClass();
                        }
                     } else {
                        enclosingClass = resolver.getJavaClass().getEnclosingClass();
                     }
                  }

                  // A null class and a missing field both leave result null rather than throwing.
                  if (enclosingClass != null) {
                     try {
                        result = enclosingClass.getDeclaredField(fieldKey.first);
                     } catch (NoSuchFieldException e) {
                     }
                  }
               }
            } else if (signature instanceof MethodSignature.FieldSignature) {
               result = ((MethodSignature.FieldSignature)signature).field;
            } else if (!(signature instanceof MethodSignature.MethodPairSignature) && !(signature instanceof MethodSignature.FunctionSignature)) {
               ErrorLog.logError();
            }

            return result;
         }
         case 2: {
            TypeParameterResolvable resolvable = (TypeParameterResolvable)source;
            ResolutionContext context = resolvable.context;
            // The resolver gets the stored source and the context's type, and the Iterable it
            // returns is copied into a list.
            Iterable resolved = context.owner.resolver.resolve(resolvable.source, context.type);
            return CollectionHelper.toList(resolved);
         }
         case 3:
            return (List)source;
         case 4: {
            Descriptor descriptor = ((HasDescriptor)source).descriptor;
            ArgumentValue targets;
            if (descriptor instanceof ValueDescriptor) {
               Map<String, EnumSet<TargetKind>> targetMap = TargetUtils.TARGET_MAP;
               targets = TargetUtils.targetsFor(((ValueDescriptor)descriptor).getValues());
            } else if (descriptor instanceof DualProvider) {
               Map<String, EnumSet<TargetKind>> targetMap = TargetUtils.TARGET_MAP;
               targets = TargetUtils.targetsFor(VisibilityUtils.getDescriptorValue(descriptor));
            } else {
               targets = null;
            }

            // A non-matching descriptor and a null from targetsFor both leave result null, which
            // becomes the empty map below. Otherwise the map has the single key TARGET.
            if (targets != null) {
               FqName target = TargetConstants.TARGET;
               result = ArrayCapacity.singletonMap(new Pair2(target, targets));
            }

            return result == null ? EmptyMaps.INSTANCE : result;
         }
         case 5: {
            AndroidInjection holder = (AndroidInjection)source;
            if (holder.javaClass.isAnonymousClass()) {
               return null;
            }

            ClassId classId = holder.getClassId();
            // Anonymous and local classes both yield null; any other class yields the package name
            // of its outer class id.
            if (classId.isLocal) {
               return null;
            }

            return classId.getOuterClassId().packageName.name;
         }
         case 6:
            return ((SupplierHolder)source).new Inner();
         case 7:
            return new CollectionWrapper.Entry((CollectionWrapper)source);
         case 8:
            return KotlinTypes.resolve((KotlinTypeHolder.Parameter)source, false);
         default: {
            // Only public members enter the map, keyed by name in member order. A repeated name
            // keeps the later member at the first one's position.
            Iterable members = ((Provider)source).descriptor.getMembers();
            ArrayList publicMembers = new ArrayList();

            for (Object member : members) {
               if (((MemberDescriptor)member).isPublic()) {
                  publicMembers.add(member);
               }
            }

            int capacity = ArrayCapacity.capacityFor(CollectionsKt.sizeOrDefault(publicMembers));
            int initialCapacity = capacity;
            // capacityFor's answer is raised to 16 whenever it is smaller.
            if (capacity < 16) {
               initialCapacity = 16;
            }

            LinkedHashMap byName = new LinkedHashMap(initialCapacity);

            for (Object member : publicMembers) {
               byName.put(((MemberDescriptor)member).getName(), member);
            }

            return byName;
         }
      }
   }
}
