package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a content page: identifiers, URL, meta fields, title, and an ordered list of
 * content blocks, exposed as public fields with plain getters and setters. The created and
 * modified dates stay raw strings and are never parsed.
 */
public class ContentPage {
    @Expose
    @SerializedName("Id")
    public String id;
    @Expose
    @SerializedName("CreatedDate")
    public String createdDate;
    @Expose
    @SerializedName("ModifiedDate")
    public String modifiedDate;
    @Expose
    @SerializedName("Url")
    public String url;
    @Expose
    @SerializedName("MetaTitle")
    public String metaTitle;
    @Expose
    @SerializedName("Title")
    public String title;
    @Expose
    @SerializedName("MetaDescription")
    public String metaDescription;
    @Expose
    @SerializedName("WebsiteId")
    public String websiteId;
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives: a string, number, map,
     * list or null. Callers must test the runtime type before use.
     */
    @Expose
    @SerializedName("CustomHtmlClass")
    public Object customHtmlClass;
    /**
     * Starts as null, so a page whose JSON lacks Content leaves a null list rather than an empty
     * one; check for null before iterating.
     */
    @Expose
    @SerializedName("Content")
    public List<Block> content = null;
    /**
     * Elements are untyped, so each becomes one of Gson's generic maps, lists or primitives.
     */
    @Expose
    @SerializedName("Fields")
    public List<Object> fields = null;

 public  String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMetaTitle() {
        return metaTitle;
    }

    public void setMetaTitle(String metaTitle) {
        this.metaTitle = metaTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMetaDescription() {
        return metaDescription;
    }

    public void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }

    public String getWebsiteId() {
        return websiteId;
    }

    public void setWebsiteId(String websiteId) {
        this.websiteId = websiteId;
    }

    public Object getCustomHtmlClass() {
        return customHtmlClass;
    }

    public void setCustomHtmlClass(Object customHtmlClass) {
        this.customHtmlClass = customHtmlClass;
    }

    public List<Block> getContent() {
        return content;
    }

    public void setContent(List<Block> content) {
        this.content = content;
    }

    public List<Object> getFields() {
        return fields;
    }

    public void setFields(List<Object> fields) {
        this.fields = fields;
    }


}
