/*
 * One page of groups, shaped like Host.page's JSON: totalCount plus the value rows.
 */
package telrevio.girlsnumber.Activity.Model;

import java.util.List;

public class GetGroupPojo {

    int totalCount;
    List<Value> value;

    public int getTotalCount() {
        return totalCount;
    }

    public List<Value> getValue() {
        return value;
    }
}
