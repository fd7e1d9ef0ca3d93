/*
 * Forwards every DeclarationScope query unchanged to the scope that subclasses return from
 * getWorkerScope. unwrapDelegate follows a chain of DelegatingMemberScope workers and returns the
 * first worker that is not one.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

/**
 * A {@link DeclarationScope} that delegates to another instance,
 * potentially with multiple levels of nesting.
 */
public abstract class DelegatingMemberScope implements DeclarationScope {

	@Override
	public Collection<FunctionSymbol> getFunctions(SymbolName name, LookupSite location) {
		return getWorkerScope().getFunctions(name, location);
	}

	@Override
	public final Set<SymbolName> getFunctionNames() { return getWorkerScope().getFunctionNames(); }

	@Override
	public Collection<PropertySymbol> getProperties(SymbolName name, LookupSite location) {
		return getWorkerScope().getProperties(name, location);
	}

	@Override
	public final Set<SymbolName> getPropertyNames() { return getWorkerScope().getPropertyNames(); }

	@Override
	public Collection<DeclarationSymbol> getDescriptors(KindFilter kindFilter, ComposeCallback<? super SymbolName, Boolean> nameFilter) {
		return getWorkerScope().getDescriptors(kindFilter, nameFilter);
	}

	@Override
	public final Set<SymbolName> getClassifierNames() { return getWorkerScope().getClassifierNames(); }

	@Override
	public final ClassifierSymbol getContributedVariable(SymbolName name, LookupSite location) {
		return getWorkerScope().getContributedVariable(name, location);
	}

	public abstract DeclarationScope getWorkerScope();

	public final DeclarationScope unwrapDelegate() {
		// Example: A wraps B and B wraps a plain scope C; A.unwrapDelegate() recurses into B and
		// returns C. getWorkerScope is called up to twice per level, so it should return the same
		// scope each time.
		if (getWorkerScope() instanceof DelegatingMemberScope) {
			return ((DelegatingMemberScope) getWorkerScope()).unwrapDelegate();
		}
		else {
			return getWorkerScope();
		}
	}

}
