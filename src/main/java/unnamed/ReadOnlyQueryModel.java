/*
 * Base class for read-only query models: existence checks and primary-key condition lookups are
 * not supported and throw UnsupportedOperationException, so callers must not use them for these
 * models.
 */
package unnamed;

public abstract class ReadOnlyQueryModel<TQueryModel> extends BaseQueryModel<TQueryModel> {
    protected ReadOnlyQueryModel() {
        super(null);
    }

    @Override
    public final boolean exists(TQueryModel tqueryModel, DatabaseWrapper wrapper) {
        throw new UnsupportedOperationException("QueryModels cannot check for existence");
    }

    @Override
    public final boolean exists(TQueryModel tqueryModel) {
        throw new UnsupportedOperationException("QueryModels cannot check for existence");
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(TQueryModel tqueryModel) {
        throw new UnsupportedOperationException("QueryModels cannot check for existence");
    }
}
