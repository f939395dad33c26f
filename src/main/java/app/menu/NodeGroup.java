/*
 * Groups a list of menu nodes under a code string, bound from the JSON keys GroupCode and Nodes.
 */
package app.menu;

import java.util.List;

public class NodeGroup {

    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName(value = "GroupCode") public String groupCode;
    /**
     * Stays null when the JSON lacks Nodes; each element is a MenuNode carrying its own subtree of
     * children.
     */
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName(value = "Nodes") public List<MenuNode> nodes = null;

    /**
     * 
     * @return
     *     The groupCode
     */
    public String getGroupCode() {
        return groupCode;
    }

    /**
     * 
     * @return
     *     The nodes
     */
    public List<MenuNode> getNodes() {
        return nodes;
    }

    /**
     * 
     * @param groupCode
     *     The GroupCode
     */
    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    /**
     * 
     * @param nodes
     *     The Nodes
     */
    public void setNodes(List<MenuNode> nodes) {
        this.nodes = nodes;
    }

}
