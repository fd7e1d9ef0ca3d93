/*
 * Collects one annotation's arguments and, when visiting ends, adds an AnnotationInstance to the
 * shared result list, unless the annotation is a repeatable container or a Repeatable annotation
 * that points at one.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class AnnotationReader extends AnnotationLoader.ArgumentVisitor {
   public final AnnotationLoader loader;
   public final Config context;
   public final ClassIdentifier annotationClassId;
   public final List<ConnectionDataSource> result;
   public final SourceInfo source;
   /**
    * Filled while arguments are visited, before visitEnd runs, and handed to the built
    * AnnotationInstance.
    */
   public final HashMap<Identifier, ConstValue<?>> arguments = new HashMap<>();

   public AnnotationReader(AnnotationLoader loader, Config context, ClassIdentifier annotationClassId, List<ConnectionDataSource> result, SourceInfo source) {
      // The qualified super call binds this visitor to loader as its enclosing instance, because
      // ArgumentVisitor is an inner class of AnnotationLoader.
      loader.super();
      this.loader = loader;
      this.context = context;
      this.annotationClassId = annotationClassId;
      this.result = result;
      this.source = source;
   }

   @Override
   public final void visitEnd() {
      ClassIdentifier repeatable = SpecialAnnotations.REPEATABLE;
      ClassIdentifier classId = this.annotationClassId;
      boolean isRepeatable = classId.equals(repeatable);
      BaseAnnotationLoader loader = this.loader;
      HashMap arguments = this.arguments;
      boolean handled = false;
      // Example: for a Repeatable annotation whose "value" is a normal class literal naming a
      // class the loader treats as a repeatable container, handled becomes true and nothing is
      // added; any other value shape leaves handled false.
      if (isRepeatable) {
         Object value = arguments.get(Identifier.of("value"));
         ClassLiteral.Value.Normal normal = null;
         ConstValue literal;
         if (value instanceof ClassLiteral) {
            literal = (ClassLiteral) value;
         } else {
            literal = null;
         }

         if (literal != null) {
            Object literalValue = literal.value;
            if (literalValue instanceof ClassLiteral.Value.Normal) {
               normal = (ClassLiteral.Value.Normal) literalValue;
            }

            if (normal != null) {
               handled = loader.isRepeatableContainer(normal.literal.classId);
            }
         }
      }

      if (handled || loader.isRepeatableContainer(classId)) {
         return;
      }

      AnnotationInstance annotation = new AnnotationInstance(this.context.getDefaultType(), arguments, this.source);
      this.result.add(annotation);
   }
}
