/*
 * Adapts a MenuNode to the expandable-list library. The group's title comes from the node, and the
 * children passed in become its items, so getItemCount is the size of that list.
 */
package app.category;

import app.menu.MenuNode;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * A category shown as an expandable group: its title heads the group and its own children are the
 * group's rows. The node is kept so that a group without children can still open its page.
 */
public class CategoryNode extends ExpandableGroup<MenuNode> {

    public MenuNode node;

    public CategoryNode(MenuNode node, List<MenuNode> children) {
        super(node.getTitle(), children);
        this.node = node;
    }
}
