/*
 * Declares a scope that also supplies an icon and narrows both its title and subtitle to the s95
 * type.
 */
package unnamed;

public interface ChannelListProvider extends Scope {
    FilesDir getIcon();

    @Override
    s95 getSubtitle();

    @Override
    s95 getTitle();
}
