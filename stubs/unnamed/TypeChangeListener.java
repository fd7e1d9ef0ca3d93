// Stand-in for DBFlow's OnTableChangedListener: told when a table changed as a whole.
package unnamed;

public interface TypeChangeListener {
    void onTableChanged(BaseModel.NotifyMode mode);
}
