/*
 * Computes one of eight lazily resolved values chosen by a one-byte kind, casting the stored
 * source to the type each kind expects. The results are: a Java type for a type parameter, a
 * resolved callable reference, a companion class entry, a lazy scope holder, an array of loaded
 * members, a function's parameter list, null for a property, or an empty frozen list after
 * recording a lookup.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LazyResolver implements Action2 {

	@Override
	public final Object compute() {
		byte kind = this.kind;
		ClassEntry classEntry = null;
		Object source = this.source;
		switch(kind) {

			case 0: {
				TypeParamDesc descriptor = (TypeParamDesc)source;
				Type type = FeedbackPreferences.javaTypeOf(descriptor);
				// Falls back to the caller's declared return type when no Java type can be
				// derived.
				return type == null ? descriptor.getCaller().getReturnType() : type;
			}

			case 1: {
				CallableReference reference = (LazyFuture)source;
				return Resolution.resolve(reference, reference.descriptor());
			}

			case 2: {
				ClassStub stub = (ClassStub)source;
				ClassProto proto = stub.proto;
				// Returns null unless the proto names a companion and the member scope resolves
				// that name to a ClassEntry.
				if(proto.hasCompanionName()) {
					ClassifierName name = NameLookup.getName(stub.context.nameResolver, proto.getCompanionName());
					Classifier classifier = stub.memberScope().findClassifier(name, LookupSource.FROM_DESERIALIZATION);
					if(classifier instanceof ClassEntry) {
						classEntry = (ClassEntry)classifier;
					}
				}
				return classEntry;
			}

			case 3: {
				ScopeSource scopeSource = (ScopeSource)source;
				return new LazyScope.Holder(scopeSource);
			}

			case 4: {
				MemberCollector collector = (MemberCollector)source;
				ClassScope scope = collector.scope;
				Iterable members = (Iterable)((Map)SharedDefaults.getValue(scope.membersDelegate,
						ClassScope.delegatedProperties[0])).values();
				ArrayList list = new ArrayList<>();
				// Members for which the loader returns null are skipped, so the array can be
				// shorter than the member map.
				for(MemberProto member : (Iterable<MemberProto>)members) {
					MemberDescriptor descriptor = ((DeserializationComponents)collector.context.components)
							.memberLoader.load(scope, member);
					if(descriptor != null) {
						list.add(descriptor);
					}
				}
				return (SourceElement[])CompactLists.compact(list).toArray(new SourceElement[0]);
			}

			case 5: {
				FunctionImpl function = (FunctionImpl)source;
				List list;
				// Supported functions get parameters built from their signature and type table,
				// with an empty iterable and a false flag. Other functions use their default
				// parameters.
				if(DescriptorChecks.isSupported(function)) {
					SignatureInfo signature = function.signature;
					ArrayList parameters = signature.parameters;
					ReturnInfo returnInfo = signature.returnInfo;
					TypeTable typeTable = (TypeTable)function.typeTable.getValue();
					list = ParameterFactory.create(function, parameters, returnInfo, EmptyIterable.INSTANCE, typeTable, false);
				} else {
					list = function.defaultParameters();
				}
				return list;
			}

			case 6: {
				PropertyStub property = (PropertyStub)source;
				if(TypeUtils.findOwner(property) != null) {
					Object value = property.holder.value;
				}
				return null;
			}

			// Any kind above 6 lands here. It records the scope's header id with the lookup
			// tracker before returning an empty frozen list.
			default: {
				ClassScope scope = (ClassScope)source;
				((DeserializationComponents)scope.context.components).lookupTracker.record(scope.header.id.value);
				return ListUtils.freeze(new ArrayList<>());
			}
		}
	}

	public final byte kind;
	public final Object source;

	public LazyResolver(Object source, byte kind) {
		this.kind = kind;
		this.source = source;
	}
}
