/*
 * One group row with name, category and link, the keys of each entry Host.page writes.
 */
package telrevio.girlsnumber.Activity.Model;

public class Value {

    String name, category, link;

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getLink() {
        return link;
    }
}
