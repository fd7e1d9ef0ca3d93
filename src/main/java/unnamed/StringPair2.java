/*
 * Mutable holder for two strings; the no-argument constructor sets both to empty strings.
 */
package unnamed;

public final class StringPair2 {

    public String first;

    public String second;



    public StringPair2() {

        this("", "");

    }



    public StringPair2(String first, String second) {

        super();

        this.first = first;

        this.second = second;

    }

}
