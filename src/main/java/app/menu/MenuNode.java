/*
 * Models one node of a menu tree decoded from JSON and lets it pass between Android components as
 * a Parcelable. Children sit in nodes, so a tree is parceled recursively: writeToParcel writes
 * each child with its own writeToParcel, and the Parcel constructor rebuilds children through
 * CREATOR. The writer and the Parcel constructor must handle fields in exactly the same order.
 * Only title, url, imageUrl, imagePositionIsRightBottom, imageKeepOriginalSize, selected, nodes,
 * hasChildren and expanded travel through a Parcel, so cssClass, imageLinkData, linkData,
 * productTrackingDataModel and target come back null.
 */
package app.menu;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MenuNode implements Parcelable {

    /**
     * Required by Android to rebuild MenuNode instances, including the children inside a parent's
     * parcel, from the bytes writeToParcel produced.
     */
    public static final Parcelable.Creator<MenuNode> CREATOR = new Parcelable.Creator<MenuNode>() {
        @Override
        public MenuNode createFromParcel(Parcel source) {
            return new MenuNode(source);
        }

        @Override
        public MenuNode[] newArray(int size) {
            // Gives an array of the requested length whose slots stay null until filled.
            return new MenuNode[size];
        }
    };
    /**
     * Each field binds to the capitalized JSON key named in SerializedName; Object-typed fields
     * receive whatever generic value Gson builds for that key.
     */
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName(value = "CssClass") public Object cssClass;
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName(value = "HasChildren") public Boolean hasChildren;
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName(value = "ImageKeepOriginalSize") public Boolean imageKeepOriginalSize;
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName(value = "ImageLinkData") public Object imageLinkData;
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName(value = "ImagePositionIsRightBottom") public Boolean imagePositionIsRightBottom;
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName(value = "ImageUrl") public String imageUrl;
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName(value = "LinkData") public Link linkData;
    /**
     * Child nodes of this node; may be null, both when the JSON lacks the key and after parceling
     * a node whose list was null.
     */
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName(value = "Nodes") public List<MenuNode> nodes = null;
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName(value = "ProductTrackingDataModel") public Object productTrackingDataModel;
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName(value = "Selected") public Boolean selected;
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName(value = "Target") public Object target;
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName(value = "Title") public String title;
    @com.google.gson.annotations.Expose @com.google.gson.annotations.SerializedName(value = "Url") public String url;

    /**
     * Local view state with no JSON key; toggled with setExpanded and carried through a Parcel as
     * its last byte.
     */
    public boolean expanded = false;

    /**
     * Reads fields in the same order writeToParcel wrote them; a mismatch in order or count would
     * shift every later value.
     */
    public MenuNode(Parcel source) {
        title = source.readString();
        url = source.readString();
        imageUrl = source.readString();

        byte b = source.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value, normally
        // 2, gives false.
        imagePositionIsRightBottom = b == 0 ? null : b == 1;

        b = source.readByte();
        imageKeepOriginalSize = b == 0 ? null : b == 1;

        b = source.readByte();
        selected = b == 0 ? null : b == 1;

        // read children
        nodes = source.createTypedArrayList(MenuNode.CREATOR);

        // hasChildren follows the child list in the stream, matching its position in
        // writeToParcel.
        b = source.readByte();
        hasChildren = b == 0 ? null : b == 1;

        // Any nonzero byte reads as expanded; writeToParcel writes 1 for true and 0 for false.
        expanded = source.readByte() != 0;
    }

    /**
     * 
     * @return
     *     The cssClass
     */
    public Object getCssClass() {
        return cssClass;
    }

    /**
     * 
     * @return
     *     The hasChildren
     */
    public Boolean getHasChildren() {
        return hasChildren;
    }

    /**
     * 
     * @return
     *     The imageKeepOriginalSize
     */
    public Boolean getImageKeepOriginalSize() {
        return imageKeepOriginalSize;
    }

    /**
     * 
     * @return
     *     The imageLinkData
     */
    public Object getImageLinkData() {
        return imageLinkData;
    }

    /**
     * 
     * @return
     *     The imagePositionIsRightBottom
     */
    public Boolean getImagePositionIsRightBottom() {
        return imagePositionIsRightBottom;
    }

    /**
     * 
     * @return
     *     The imageUrl
     */
    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * 
     * @return
     *     The linkData
     */
    public Link getLinkData() {
        return linkData;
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
     * @return
     *     The productTrackingDataModel
     */
    public Object getProductTrackingDataModel() {
        return productTrackingDataModel;
    }

    /**
     * 
     * @return
     *     The selected
     */
    public Boolean getSelected() {
        return selected;
    }

    /**
     * 
     * @return
     *     The target
     */
    public Object getTarget() {
        return target;
    }

    /**
     * 
     * @return
     *     The title
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * @return
     *     The url
     */
    public String getUrl() {
        return url;
    }

    /**
     * 
     * @param cssClass
     *     The CssClass
     */
    public void setCssClass(Object cssClass) {
        this.cssClass = cssClass;
    }

    /**
     * 
     * @param hasChildren
     *     The HasChildren
     */
    public void setHasChildren(Boolean hasChildren) {
        this.hasChildren = hasChildren;
    }

    /**
     * 
     * @param imageKeepOriginalSize
     *     The ImageKeepOriginalSize
     */
    public void setImageKeepOriginalSize(Boolean imageKeepOriginalSize) {
        this.imageKeepOriginalSize = imageKeepOriginalSize;
    }

    /**
     * 
     * @param imageLinkData
     *     The ImageLinkData
     */
    public void setImageLinkData(Object imageLinkData) {
        this.imageLinkData = imageLinkData;
    }

    /**
     * 
     * @param imagePositionIsRightBottom
     *     The ImagePositionIsRightBottom
     */
    public void setImagePositionIsRightBottom(Boolean imagePositionIsRightBottom) {
        this.imagePositionIsRightBottom = imagePositionIsRightBottom;
    }

    /**
     * 
     * @param imageUrl
     *     The ImageUrl
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 
     * @param linkData
     *     The LinkData
     */
    public void setLinkData(Link linkData) {
        this.linkData = linkData;
    }

    /**
     * 
     * @param nodes
     *     The Nodes
     */
    public void setNodes(List<MenuNode> nodes) {
        this.nodes = nodes;
    }

    /**
     * 
     * @param productTrackingDataModel
     *     The ProductTrackingDataModel
     */
    public void setProductTrackingDataModel(Object productTrackingDataModel) {
        this.productTrackingDataModel = productTrackingDataModel;
    }

    /**
     * 
     * @param selected
     *     The Selected
     */
    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    /**
     * 
     * @param target
     *     The Target
     */
    public void setTarget(Object target) {
        this.target = target;
    }

    /**
     * 
     * @param title
     *     The Title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 
     * @param url
     *     The Url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor that needs special marshalling.
        return 0;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Changes only local state; a Parcel written afterward carries the new value.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(imageUrl);

        {
            // Encodes a nullable Boolean in one byte so that null survives the round trip: null
            // writes 0, true writes 1 and false writes 2. For example, imagePositionIsRightBottom
            // set to false writes 2, which the constructor reads back as false.
            byte b = 0;
            if (imagePositionIsRightBottom == null) {
                b = 0;
            } else if (imagePositionIsRightBottom) {
                b = 1;
            } else {
                b = 2;
            }
            dest.writeByte(b);
        }

        {
            // Same three-state encoding, for imageKeepOriginalSize.
            byte b = 0;
            if (imageKeepOriginalSize == null) {
                b = 0;
            } else if (imageKeepOriginalSize) {
                b = 1;
            } else {
                b = 2;
            }
            dest.writeByte(b);
        }

        {
            // Same encoding for selected, written just before the child list so the constructor
            // finds it in that place.
            byte b = 0;
            if (selected == null) {
                b = 0;
            } else if (selected) {
                b = 1;
            } else {
                b = 2;
            }
            dest.writeByte(b);
        }

        // Writes the child count, then each child through its own writeToParcel, recursing down
        // the whole tree; a null list is written as a marker that reads back as null.
        dest.writeTypedList(nodes);

        {
            // hasChildren is written after the children, so its byte follows the last child's data
            // in the stream.
            byte b = 0;
            if (hasChildren == null) {
                b = 0;
            } else if (hasChildren) {
                b = 1;
            } else {
                b = 2;
            }
            dest.writeByte(b);
        }

        // expanded is a primitive and never null, so a plain 1 or 0 is enough here.
        dest.writeByte((byte) (expanded ? 1 : 0));
    }
}
