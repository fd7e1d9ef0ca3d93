/*
 * Declares a function descriptor's modifier queries, its original and substituted forms, and a
 * builder for modified copies. A copy is made by calling newCopyBuilder, chaining setters that
 * each return the builder, and finishing with build.
 */
package unnamed;

import java.util.List;

public interface FunctionDescriptor extends Descriptor2 {
	boolean isExternal();
	boolean isHiddenDeclaration();
	/**
	 * The wildcard bound lets an implementation return a builder typed to its own descriptor
	 * subtype.
	 */
	FunctionDescriptor.Builder<? extends FunctionDescriptor> newCopyBuilder();
	boolean isOperator();

	interface Builder<D extends FunctionDescriptor> {
		FunctionDescriptor.Builder<D> setOwner(Descriptor2.Role owner);

		FunctionDescriptor.Builder<D> setValueParameters(List<ValueParameter> valueParameters);

		D build();

		FunctionDescriptor.Builder<D> setVisibility(VisibilityLevel visibility);

		FunctionDescriptor.Builder<D> clearOriginal();

		FunctionDescriptor.Builder<D> setTypeParameters(TypeParameterSet typeParameters);

		FunctionDescriptor.Builder<D> setSubstitution(TypeSubstitution substitution);

		/**
		 * setPreserveSource, setSignatureOnly, setNoSubstitution and setKind return a raw Builder,
		 * so calls chained after them lose the type parameter D.
		 */
		FunctionDescriptor.Builder setPreserveSource();

		FunctionDescriptor.Builder<D> setCopyOverrides();

		FunctionDescriptor.Builder<D> setAnnotations(AnnotationSet annotations);

		FunctionDescriptor.Builder setSignatureOnly();

		FunctionDescriptor.Builder<D> setName(DeclarationName name);

		FunctionDescriptor.Builder setNoSubstitution();

		FunctionDescriptor.Builder<D> setReturnType(TypeReference returnType);

		FunctionDescriptor.Builder<D> markSynthetic();

		FunctionDescriptor.Builder<D> setDispatchReceiver(ReceiverInfo dispatchReceiver);

		FunctionDescriptor.Builder<D> setExtensionReceiver(ClassifierName extensionReceiver);

		FunctionDescriptor.Builder setKind(MemberKind kind);

		FunctionDescriptor.Builder<D> markDeprecated();
	}

	boolean isSuspend();
	boolean isTailrec();
	boolean isInfix();
	boolean isInline();

	FunctionDescriptor withSubstitutor(SubstitutionContext substitutor);
	FunctionDescriptor substitute();

	FunctionDescriptor original();
}
