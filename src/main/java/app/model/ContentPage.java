package app.model;

import app.annotation.ApiField;
import app.annotation.JsonName;

import java.util.List;

public class ContentPage {
    @ApiField
    @JsonName("Id")
    public String id;
    @ApiField
    @JsonName("CreatedDate")
    public String createdDate;
    @ApiField
    @JsonName("ModifiedDate")
    public String modifiedDate;
    @ApiField
    @JsonName("Url")
    public String url;
    @ApiField
    @JsonName("MetaTitle")
    public String metaTitle;
    @ApiField
    @JsonName("Title")
    public String title;
    @ApiField
    @JsonName("MetaDescription")
    public String metaDescription;
    @ApiField
    @JsonName("WebsiteId")
    public String websiteId;
    @ApiField
    @JsonName("CustomHtmlClass")
    public Object customHtmlClass;
    @ApiField
    @JsonName("Content")
    public List<Block> content = null;
    @ApiField
    @JsonName("Fields")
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
