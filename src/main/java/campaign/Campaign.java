/*
 * Holds a campaign as a protocol-buffer lite message and converts it to and from the wire format.
 * A single payload slot holds either a vanilla or an experimental message; payload_ stores it and
 * payloadCase_ says which. Alongside it sit content and priority sub-messages, a repeated list of
 * triggering conditions, a test flag and a string-to-string data bundle. The nested Builder
 * changes fields only by calling copyOnWrite and then a static helper, which forwards to the
 * instance setter on the builder's own copy. Encoding runs through writeTo and getSerializedSize,
 * while parsing, merging and parser creation run through dynamicMethod, which GeneratedMessageLite
 * calls with a MethodToInvoke code. A shared DEFAULT_INSTANCE, frozen at class load, serves as the
 * empty value, the parse prototype and every builder's starting point.
 */
package campaign;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;

import inappmessaging.impl.Content;
import inappmessaging.impl.Priority;
import inappmessaging.impl.TriggeringCondition;
import inappmessaging.impl.TriggeringConditionOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Campaign extends GeneratedMessageLite<Campaign, Campaign.Builder> implements CampaignOrBuilder {
    /**
     * Field numbers as they appear on the wire. The parse tags in dynamicMethod are each number
     * shifted left three bits plus the wire type; for example CONTENT 3 with length-delimited type
     * 2 gives 3<<3|2 = 26.
     */
    public static final int CONTENT_FIELD_NUMBER = 3;
    public static final int DATA_BUNDLE_FIELD_NUMBER = 8;
    /**
     * Assigned exactly once in the static block and frozen right after, so any code that reaches
     * it sees empty fields and immutable containers.
     */
    public static final Campaign DEFAULT_INSTANCE;
    public static final int EXPERIMENTAL_PAYLOAD_FIELD_NUMBER = 2;
    public static final int IS_TEST_CAMPAIGN_FIELD_NUMBER = 7;
    /**
     * Created lazily by the GET_PARSER branch of dynamicMethod under a lock. The volatile modifier
     * makes a parser published by one thread visible to readers that skip the lock.
     */
    public static volatile Parser<Campaign> PARSER;
    public static final int PRIORITY_FIELD_NUMBER = 4;
    public static final int TRIGGERING_CONDITIONS_FIELD_NUMBER = 5;
    public static final int VANILLA_PAYLOAD_FIELD_NUMBER = 1;
    /**
     * Null means the content field is absent. getContent substitutes the default instance, and
     * hasContent tests for null to tell absent from empty.
     */
    public Content content_;
    /**
     * None of the setters here change these bits; only the merge branch of VISIT ORs the other
     * message's bits into them.
     */
    public int bitField0_;
    /**
     * 0 means no payload, 1 means vanilla, 2 means experimental. It must always change together
     * with payload_, because the getters and writeTo cast payload_ according to this number.
     */
    public int payloadCase_ = 0;
    /**
     * Holds a VanillaPayload when the case is 1 and an ExperimentalPayload when it is 2. The clear
     * methods reset it to null together with the case.
     */
    public Object payload_;
    public boolean isTestCampaign_;
    /**
     * Null means the priority field is absent; it follows the same absent-versus-default rules as
     * content_.
     */
    public Priority priority_;
    /**
     * Starts as the shared empty map field. internalGetMutableDataBundle and the stream parser
     * replace it with a private copy before the first write.
     */
    public MapFieldLite<String, String> dataBundle_ = MapFieldLite.emptyMapField();
    /**
     * Starts as the shared empty list. ensureTriggeringConditionsIsMutable and the stream parser
     * replace it with a modifiable copy before the first write.
     */
    public Internal.ProtobufList<TriggeringCondition> triggeringConditions_ = GeneratedMessageLite.emptyProtobufList();

    // Static helpers through which the Builder mutates its wrapped instance.

    public static Map getMutableDataBundleMap(Campaign campaign) {
        return campaign.getMutableDataBundleMap();
    }

    public static void clearContent(Campaign campaign) {
        campaign.clearContent();
    }

    /**
     * The Builder's no-argument constructor uses this instance as the starting point of every
     * builder.
     */
    public static Campaign defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void mergeVanillaPayload(Campaign campaign, VanillaPayload value) {
        campaign.mergeVanillaPayload(value);
    }

    public static void clearPayload(Campaign campaign) {
        campaign.clearPayload();
    }

    public static void clearExperimentalPayload(Campaign campaign) {
        campaign.clearExperimentalPayload();
    }

    public static void clearIsTestCampaign(Campaign campaign) {
        campaign.clearIsTestCampaign();
    }

    public static void clearTriggeringConditions(Campaign campaign) {
        campaign.clearTriggeringConditions();
    }

    public static void clearPriority(Campaign campaign) {
        campaign.clearPriority();
    }

    public static void clearVanillaPayload(Campaign campaign) {
        campaign.clearVanillaPayload();
    }

    public static void setVanillaPayload(Campaign campaign, VanillaPayload value) {
        campaign.setVanillaPayload(value);
    }

    public static void mergeExperimentalPayload(Campaign campaign, ExperimentalPayload value) {
        campaign.mergeExperimentalPayload(value);
    }

    public static void setVanillaPayload(Campaign campaign, VanillaPayload.VanillaPayloadBuilder value) {
        campaign.setVanillaPayload(value);
    }

    public static void mergeContent(Campaign campaign, Content value) {
        campaign.mergeContent(value);
    }

    public static void setExperimentalPayload(Campaign campaign, ExperimentalPayload value) {
        campaign.setExperimentalPayload(value);
    }

    public static void mergePriority(Campaign campaign, Priority value) {
        campaign.mergePriority(value);
    }

    public static void setExperimentalPayload(Campaign campaign, ExperimentalPayload.ExperimentalPayloadBuilder value) {
        campaign.setExperimentalPayload(value);
    }

    public static void addTriggeringConditions(Campaign campaign, int index, TriggeringCondition value) {
        campaign.addTriggeringConditions(index, value);
    }

    public static void setContent(Campaign campaign, Content value) {
        campaign.setContent(value);
    }

    public static void addTriggeringConditions(Campaign campaign, int index, TriggeringCondition.TriggeringConditionBuilder value) {
        campaign.addTriggeringConditions(index, value);
    }

    public static void setContent(Campaign campaign, Content.ContentBuilder value) {
        campaign.setContent(value);
    }

    public static void setPriority(Campaign campaign, Priority value) {
        campaign.setPriority(value);
    }

    public static void setPriority(Campaign campaign, Priority.PriorityBuilder value) {
        campaign.setPriority(value);
    }

    public static void setTriggeringConditions(Campaign campaign, int index, TriggeringCondition value) {
        campaign.setTriggeringConditions(index, value);
    }

    public static void setTriggeringConditions(Campaign campaign, int index, TriggeringCondition.TriggeringConditionBuilder value) {
        campaign.setTriggeringConditions(index, value);
    }

    public static void addTriggeringConditions(Campaign campaign, TriggeringCondition value) {
        campaign.addTriggeringConditions(value);
    }

    public static void addTriggeringConditions(Campaign campaign, TriggeringCondition.TriggeringConditionBuilder value) {
        campaign.addTriggeringConditions(value);
    }

    public static void addAllTriggeringConditions(Campaign campaign, Iterable values) {
        campaign.addAllTriggeringConditions(values);
    }

    public static void removeTriggeringConditions(Campaign campaign, int index) {
        campaign.removeTriggeringConditions(index);
    }

    public static void setIsTestCampaign(Campaign campaign, boolean value) {
        campaign.setIsTestCampaign(value);
    }

    /**
     * Leaves every field at its declared default. Both NEW_MUTABLE_INSTANCE and the static
     * initializer create instances through this constructor.
     */
    public Campaign() {
    }

    public final MapFieldLite<String, String> internalGetDataBundle() {
        return this.dataBundle_;
    }

    public final MapFieldLite<String, String> internalGetMutableDataBundle() {
        // The shared empty map field, and any map frozen by MAKE_IMMUTABLE, report themselves as
        // not mutable. The first write therefore swaps in a private mutable copy instead of
        // changing a shared or frozen map.
        if (!this.dataBundle_.isMutable()) {
            this.dataBundle_ = this.dataBundle_.mutableCopy();
        }
        return this.dataBundle_;
    }

    public PayloadCase getPayloadCase() {
        // forNumber returns null for numbers outside 0 to 2. Every assignment to payloadCase_ in
        // this class stores 0, 1 or 2, so the result is one of the three constants.
        return PayloadCase.forNumber(this.payloadCase_);
    }

    public final void clearPayload() {
        // Resets both halves of the payload whatever case is current, unlike clearVanillaPayload
        // and clearExperimentalPayload.
        this.payloadCase_ = 0;
        this.payload_ = null;
    }

    public VanillaPayload getVanillaPayload() {
        // Falls back to the shared default instance both when no payload is set and when the
        // experimental payload is set, so the result is never null. Call getPayloadCase to tell
        // these cases apart.
        if (this.payloadCase_ == 1) {
            return (VanillaPayload) this.payload_;
        }
        return VanillaPayload.getDefaultInstance();
    }

    public final void setVanillaPayload(VanillaPayload value) {
        // A null value reaches throw null, which raises a NullPointerException before either field
        // changes. The same guard appears in every setter that takes a message.
        if (value != null) {
            this.payload_ = value;
            this.payloadCase_ = 1;
            return;
        }
        throw null;
    }

    public final void mergeVanillaPayload(VanillaPayload value) {
        // Replaces the payload outright when it is unset, experimental, or the identical default
        // instance. For example, merging into a campaign whose case is 2 discards the experimental
        // payload and stores value. Otherwise the fields of value are merged over a builder copy
        // of the current vanilla payload.
        if (this.payloadCase_ != 1 || this.payload_ == VanillaPayload.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            // buildPartial produces the merged message without checking required fields.
            this.payload_ = VanillaPayload.newBuilder((VanillaPayload) this.payload_).mergeFrom(value).buildPartial();
        }
        this.payloadCase_ = 1;
    }

    public final void setVanillaPayload(VanillaPayload.VanillaPayloadBuilder value) {
        // There is no null guard on this overload; a null builder fails on the build() call with a
        // NullPointerException, and the fields stay unchanged.
        this.payload_ = value.build();
        this.payloadCase_ = 1;
    }

    public final void clearVanillaPayload() {
        // Acts only when the vanilla payload is selected. Calling it while the case is 2 leaves
        // the experimental payload in place.
        if (this.payloadCase_ == 1) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public ExperimentalPayload getExperimentalPayload() {
        if (this.payloadCase_ == 2) {
            return (ExperimentalPayload) this.payload_;
        }
        return ExperimentalPayload.getDefaultInstance();
    }

    public final void setExperimentalPayload(ExperimentalPayload value) {
        if (value != null) {
            this.payload_ = value;
            this.payloadCase_ = 2;
            return;
        }
        throw null;
    }

    public final void mergeExperimentalPayload(ExperimentalPayload value) {
        // Follows the same replace-or-merge rule as mergeVanillaPayload, with case 2 in place of
        // case 1.
        if (this.payloadCase_ != 2 || this.payload_ == ExperimentalPayload.getDefaultInstance()) {
            this.payload_ = value;
        } else {
            this.payload_ = ExperimentalPayload.newBuilder((ExperimentalPayload) this.payload_).mergeFrom(value).buildPartial();
        }
        this.payloadCase_ = 2;
    }

    public final void setExperimentalPayload(ExperimentalPayload.ExperimentalPayloadBuilder value) {
        this.payload_ = value.build();
        this.payloadCase_ = 2;
    }

    public final void clearExperimentalPayload() {
        // Acts only when the experimental payload is selected, so it never wipes a vanilla
        // payload.
        if (this.payloadCase_ == 2) {
            this.payloadCase_ = 0;
            this.payload_ = null;
        }
    }

    public Content getContent() {
        Content content = this.content_;
        // Never returns null. An absent field and an empty one both yield the default instance
        // here, so use hasContent to tell them apart.
        return content == null ? Content.getDefaultInstance() : content;
    }

    public final void setContent(Content value) {
        if (value != null) {
            this.content_ = value;
            return;
        }
        throw null;
    }

    public final void mergeContent(Content value) {
        Content content = this.content_;
        // The comparison is by identity. Only the shared default instance itself counts as empty,
        // and an equal but separate empty Content is merged into instead.
        if (content == null || content == Content.getDefaultInstance()) {
            this.content_ = value;
        } else {
            this.content_ = Content.newBuilder(this.content_).mergeFrom(value).buildPartial();
        }
    }

    public final void setContent(Content.ContentBuilder value) {
        this.content_ = value.build();
    }

    public final void clearContent() {
        // Setting null marks the field absent, so writeTo and getSerializedSize skip field 3.
        this.content_ = null;
    }

    public boolean hasContent() {
        return this.content_ != null;
    }

    public Priority getPriority() {
        Priority priority = this.priority_;
        // Never returns null; an absent priority reads as the default instance, which hasPriority
        // tells apart.
        return priority == null ? Priority.getDefaultInstance() : priority;
    }

    public final void setPriority(Priority value) {
        if (value != null) {
            this.priority_ = value;
            return;
        }
        throw null;
    }

    public final void mergePriority(Priority value) {
        Priority priority = this.priority_;
        // Uses the same identity rule as mergeContent: an unset or default priority is replaced,
        // and otherwise value is merged over a builder copy.
        if (priority == null || priority == Priority.getDefaultInstance()) {
            this.priority_ = value;
        } else {
            this.priority_ = Priority.newBuilder(this.priority_).mergeFrom(value).buildPartial();
        }
    }

    public final void setPriority(Priority.PriorityBuilder value) {
        this.priority_ = value.build();
    }

    public final void clearPriority() {
        // Setting null marks the field absent, so field 4 is left out of the encoding.
        this.priority_ = null;
    }

    public boolean hasPriority() {
        return this.priority_ != null;
    }

    public List<TriggeringCondition> getTriggeringConditionsList() {
        // Returns the backing list itself rather than a wrapper. Once MAKE_IMMUTABLE has run it is
        // frozen, while the Builder's version wraps it in an unmodifiable list.
        return this.triggeringConditions_;
    }

    public List<? extends TriggeringConditionOrBuilder> getTriggeringConditionsOrBuilderList() {
        return this.triggeringConditions_;
    }

    public int getTriggeringConditionsCount() {
        return this.triggeringConditions_.size();
    }

    public TriggeringCondition getTriggeringConditions(int i) {
        // An index outside 0 to size minus 1 throws IndexOutOfBoundsException through the List
        // contract.
        return this.triggeringConditions_.get(i);
    }

    public TriggeringConditionOrBuilder getTriggeringConditionsOrBuilder(int i) {
        return this.triggeringConditions_.get(i);
    }

    public final void ensureTriggeringConditionsIsMutable() {
        // Each list mutator calls this first. The shared empty list and a list frozen by
        // MAKE_IMMUTABLE report themselves as not modifiable, and mutableCopy gives this message
        // its own list to change.
        if (!this.triggeringConditions_.isModifiable()) {
            this.triggeringConditions_ = GeneratedMessageLite.mutableCopy(this.triggeringConditions_);
        }
    }

    public final void setTriggeringConditions(int index, TriggeringCondition value) {
        // The null check runs before the copy, so a rejected value leaves the list unchanged and
        // uncopied.
        if (value != null) {
            ensureTriggeringConditionsIsMutable();
            this.triggeringConditions_.set(index, value);
            return;
        }
        throw null;
    }

    public final void setTriggeringConditions(int index, TriggeringCondition.TriggeringConditionBuilder value) {
        ensureTriggeringConditionsIsMutable();
        this.triggeringConditions_.set(index, value.build());
    }

    public final void addTriggeringConditions(TriggeringCondition value) {
        if (value != null) {
            ensureTriggeringConditionsIsMutable();
            // Appends at the end, so the encoding emits conditions in insertion order.
            this.triggeringConditions_.add(value);
            return;
        }
        throw null;
    }

    public final void addTriggeringConditions(int index, TriggeringCondition value) {
        if (value != null) {
            ensureTriggeringConditionsIsMutable();
            // Inserts at index and shifts later elements up by one. index must lie in 0 to size
            // inclusive; for example, 0 on a list of two makes the new condition first of three.
            this.triggeringConditions_.add(index, value);
            return;
        }
        throw null;
    }

    public final void addTriggeringConditions(TriggeringCondition.TriggeringConditionBuilder value) {
        ensureTriggeringConditionsIsMutable();
        // Builds the message first and then appends it; a null builder fails on build() after the
        // list may already have been copied.
        this.triggeringConditions_.add(value.build());
    }

    public final void addTriggeringConditions(int index, TriggeringCondition.TriggeringConditionBuilder value) {
        ensureTriggeringConditionsIsMutable();
        this.triggeringConditions_.add(index, value.build());
    }

    public final void addAllTriggeringConditions(Iterable<? extends TriggeringCondition> values) {
        ensureTriggeringConditionsIsMutable();
        // Appends each element of values in iteration order, after the list has been made
        // modifiable.
        com.google.protobuf.AbstractMessageLite.addAll(values, this.triggeringConditions_);
    }

    public final void clearTriggeringConditions() {
        // Swaps in the shared empty list instead of clearing the current list in place, so a
        // frozen list is never mutated.
        this.triggeringConditions_ = GeneratedMessageLite.emptyProtobufList();
    }

    public final void removeTriggeringConditions(int index) {
        ensureTriggeringConditionsIsMutable();
        // Removes by position and shifts later elements down by one; an out-of-range index throws.
        this.triggeringConditions_.remove(index);
    }

    @Deprecated
    public Map<String, String> getDataBundle() {
        // Returns the same read-only view as getDataBundleMap.
        return getDataBundleMap();
    }

    public int getDataBundleCount() {
        // Counts the entries of the current map field directly, without building a view.
        return internalGetDataBundle().size();
    }

    public boolean containsDataBundle(String key) {
        // A null key throws a NullPointerException; a key that is simply absent returns false.
        if (key != null) {
            return internalGetDataBundle().containsKey(key);
        }
        throw null;
    }

    public Map<String, String> getDataBundleMap() {
        // Wraps the current map field in a read-only view, so callers cannot write through it.
        return Collections.unmodifiableMap(internalGetDataBundle());
    }

    public String getDataBundleOrDefault(String key, String defaultValue) {
        if (key != null) {
            Map<String, String> map = internalGetDataBundle();
            // Uses the default only when the key is absent. For example, with the bundle holding
            // "a" to "x", asking for "b" with default "z" returns "z", while asking for "a"
            // returns "x".
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        throw null;
    }

    public String getDataBundleOrThrow(String key) {
        if (key != null) {
            Map<String, String> map = internalGetDataBundle();
            if (map.containsKey(key)) {
                return map.get(key);
            }
            // An absent key raises IllegalArgumentException, which keeps it distinct from the
            // NullPointerException raised for a null key.
            throw new IllegalArgumentException();
        }
        throw null;
    }

    public final Map<String, String> getMutableDataBundleMap() {
        // This is the writable path the Builder uses through its static helper after copyOnWrite;
        // the first call may replace dataBundle_ with a copy.
        return internalGetMutableDataBundle();
    }

    public boolean getIsTestCampaign() {
        return this.isTestCampaign_;
    }

    public final void setIsTestCampaign(boolean value) {
        // false is the default and is never written, so on the wire false and unset read the same.
        this.isTestCampaign_ = value;
    }

    public final void clearIsTestCampaign() {
        this.isTestCampaign_ = false;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Writes the fields in ascending field-number order. At most one of the first two checks
        // can match because payloadCase_ holds a single value. The same checks must stay in step
        // with getSerializedSize.
        if (this.payloadCase_ == 1) {
            output.writeMessage(1, (VanillaPayload) this.payload_);
        }
        if (this.payloadCase_ == 2) {
            output.writeMessage(2, (ExperimentalPayload) this.payload_);
        }
        if (this.content_ != null) {
            // getContent here returns content_ itself, since the null check has already passed.
            output.writeMessage(3, getContent());
        }
        if (this.priority_ != null) {
            output.writeMessage(4, getPriority());
        }
        // Each condition becomes its own field-5 record, in list order, and the parser rebuilds
        // the list by appending records in the same order.
        for (int i = 0; i < this.triggeringConditions_.size(); i++) {
            output.writeMessage(5, this.triggeringConditions_.get(i));
        }
        boolean z = this.isTestCampaign_;
        // Writes only a true value. false is the default and is left out of the encoding.
        if (z) {
            output.writeBool(7, z);
        }
        // Each entry is written as a separate field-8 message holding the key and the value, in
        // the map's iteration order.
        for (Map.Entry<String, String> entry : internalGetDataBundle().entrySet()) {
            DataBundleDefaults.ENTRY_DEFAULT.serializeTo(output, 8, entry.getKey(), entry.getValue());
        }
    }

    @Override
    public int getSerializedSize() {
        // The cached size is -1 until computed. After the first call the stored total is returned
        // without walking the fields again.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = this.payloadCase_;
        int size3 = 0;
        if (size2 == 1) {
            // computeMessageSize counts the tag, the length prefix and the message bytes of the
            // selected payload.
            size3 = 0 + com.google.protobuf.CodedOutputStream.computeMessageSize(1, (VanillaPayload) this.payload_);
        }
        if (this.payloadCase_ == 2) {
            size3 += com.google.protobuf.CodedOutputStream.computeMessageSize(2, (ExperimentalPayload) this.payload_);
        }
        if (this.content_ != null) {
            size3 += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getContent());
        }
        if (this.priority_ != null) {
            size3 += com.google.protobuf.CodedOutputStream.computeMessageSize(4, getPriority());
        }
        // Each repeated element adds its own tag and length prefix, matching the separate records
        // that writeTo emits.
        for (int i = 0; i < this.triggeringConditions_.size(); i++) {
            size3 += com.google.protobuf.CodedOutputStream.computeMessageSize(5, this.triggeringConditions_.get(i));
        }
        boolean z = this.isTestCampaign_;
        if (z) {
            // Field 7 with varint type gives tag 56, which fits in one byte, and a bool takes one
            // byte, so a true flag adds 2 bytes.
            size3 += com.google.protobuf.CodedOutputStream.computeBoolSize(7, z);
        }
        for (Map.Entry<String, String> entry : internalGetDataBundle().entrySet()) {
            // Sizes each entry the same way writeTo encodes it, as a field-8 message holding key
            // and value.
            size3 += DataBundleDefaults.ENTRY_DEFAULT.computeMessageSize(8, entry.getKey(), entry.getValue());
        }
        // Caching the total here is what makes the early return at the top of this method work on
        // later calls.
        this.memoizedSerializedSize = size3;
        return size3;
    }

    public static Campaign parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        // Each parseFrom overload passes DEFAULT_INSTANCE as the prototype to the base class,
        // which parses through dynamicMethod. Malformed bytes raise
        // InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Campaign parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Campaign parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Campaign parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Campaign parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Campaign parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Campaign parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first and then parses exactly that many bytes as one
        // Campaign.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Campaign parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Campaign parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Campaign parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts from the default instance, so a fresh builder holds no payload, no sub-messages,
        // an empty list and an empty map.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Campaign prototype) {
        // Merges the prototype's fields into a fresh builder, following the same field rules as
        // the merge visitor in dynamicMethod.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Wraps a Campaign held in instance. Reads go straight to that instance, and each mutator
     * calls copyOnWrite first so that an already built message or the shared default instance is
     * never changed.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<Campaign, Builder> implements CampaignOrBuilder {
        /**
         * The marker is ignored; the NEW_BUILDER branch of dynamicMethod calls this with null.
         */
        public Builder(BuilderMarker marker) {
            this();
        }

        public Builder() {
            super(Campaign.defaultInstance());
        }

        public PayloadCase getPayloadCase() {
            return ((Campaign) this.instance).getPayloadCase();
        }

        public Builder clearPayload() {
            copyOnWrite();
            Campaign.clearPayload((Campaign) this.instance);
            return this;
        }

        public VanillaPayload getVanillaPayload() {
            return ((Campaign) this.instance).getVanillaPayload();
        }

        public Builder setVanillaPayload(VanillaPayload value) {
            copyOnWrite();
            Campaign.setVanillaPayload((Campaign) this.instance, value);
            return this;
        }

        public Builder setVanillaPayload(VanillaPayload.VanillaPayloadBuilder builderForValue) {
            copyOnWrite();
            Campaign.setVanillaPayload((Campaign) this.instance, builderForValue);
            return this;
        }

        public Builder mergeVanillaPayload(VanillaPayload value) {
            copyOnWrite();
            Campaign.mergeVanillaPayload((Campaign) this.instance, value);
            return this;
        }

        public Builder clearVanillaPayload() {
            copyOnWrite();
            Campaign.clearVanillaPayload((Campaign) this.instance);
            return this;
        }

        public ExperimentalPayload getExperimentalPayload() {
            return ((Campaign) this.instance).getExperimentalPayload();
        }

        public Builder setExperimentalPayload(ExperimentalPayload value) {
            copyOnWrite();
            Campaign.setExperimentalPayload((Campaign) this.instance, value);
            return this;
        }

        public Builder setExperimentalPayload(ExperimentalPayload.ExperimentalPayloadBuilder builderForValue) {
            copyOnWrite();
            Campaign.setExperimentalPayload((Campaign) this.instance, builderForValue);
            return this;
        }

        public Builder mergeExperimentalPayload(ExperimentalPayload value) {
            copyOnWrite();
            Campaign.mergeExperimentalPayload((Campaign) this.instance, value);
            return this;
        }

        public Builder clearExperimentalPayload() {
            copyOnWrite();
            Campaign.clearExperimentalPayload((Campaign) this.instance);
            return this;
        }

        public Content getContent() {
            return ((Campaign) this.instance).getContent();
        }

        public Builder setContent(Content value) {
            copyOnWrite();
            Campaign.setContent((Campaign) this.instance, value);
            return this;
        }

        public Builder setContent(Content.ContentBuilder builderForValue) {
            copyOnWrite();
            Campaign.setContent((Campaign) this.instance, builderForValue);
            return this;
        }

        public Builder mergeContent(Content value) {
            copyOnWrite();
            Campaign.mergeContent((Campaign) this.instance, value);
            return this;
        }

        public Builder clearContent() {
            copyOnWrite();
            Campaign.clearContent((Campaign) this.instance);
            return this;
        }

        public boolean hasContent() {
            return ((Campaign) this.instance).hasContent();
        }

        public Priority getPriority() {
            return ((Campaign) this.instance).getPriority();
        }

        public Builder setPriority(Priority value) {
            copyOnWrite();
            Campaign.setPriority((Campaign) this.instance, value);
            return this;
        }

        public Builder setPriority(Priority.PriorityBuilder builderForValue) {
            copyOnWrite();
            Campaign.setPriority((Campaign) this.instance, builderForValue);
            return this;
        }

        public Builder mergePriority(Priority value) {
            copyOnWrite();
            Campaign.mergePriority((Campaign) this.instance, value);
            return this;
        }

        public Builder clearPriority() {
            copyOnWrite();
            Campaign.clearPriority((Campaign) this.instance);
            return this;
        }

        public boolean hasPriority() {
            return ((Campaign) this.instance).hasPriority();
        }

        public List<TriggeringCondition> getTriggeringConditionsList() {
            // Wraps the instance's list as read-only, so callers cannot change it behind
            // copyOnWrite.
            return Collections.unmodifiableList(((Campaign) this.instance).getTriggeringConditionsList());
        }

        public int getTriggeringConditionsCount() {
            return ((Campaign) this.instance).getTriggeringConditionsCount();
        }

        public TriggeringCondition getTriggeringConditions(int index) {
            return ((Campaign) this.instance).getTriggeringConditions(index);
        }

        public Builder setTriggeringConditions(int index, TriggeringCondition value) {
            copyOnWrite();
            Campaign.setTriggeringConditions((Campaign) this.instance, index, value);
            return this;
        }

        public Builder setTriggeringConditions(int index, TriggeringCondition.TriggeringConditionBuilder builderForValue) {
            copyOnWrite();
            Campaign.setTriggeringConditions((Campaign) this.instance, index, builderForValue);
            return this;
        }

        public Builder addTriggeringConditions(TriggeringCondition value) {
            copyOnWrite();
            Campaign.addTriggeringConditions((Campaign) this.instance, value);
            return this;
        }

        public Builder addTriggeringConditions(int index, TriggeringCondition value) {
            copyOnWrite();
            Campaign.addTriggeringConditions((Campaign) this.instance, index, value);
            return this;
        }

        public Builder addTriggeringConditions(TriggeringCondition.TriggeringConditionBuilder builderForValue) {
            copyOnWrite();
            Campaign.addTriggeringConditions((Campaign) this.instance, builderForValue);
            return this;
        }

        public Builder addTriggeringConditions(int index, TriggeringCondition.TriggeringConditionBuilder builderForValue) {
            copyOnWrite();
            Campaign.addTriggeringConditions((Campaign) this.instance, index, builderForValue);
            return this;
        }

        public Builder addAllTriggeringConditions(Iterable<? extends TriggeringCondition> values) {
            copyOnWrite();
            Campaign.addAllTriggeringConditions((Campaign) this.instance, values);
            return this;
        }

        public Builder clearTriggeringConditions() {
            copyOnWrite();
            Campaign.clearTriggeringConditions((Campaign) this.instance);
            return this;
        }

        public Builder removeTriggeringConditions(int index) {
            copyOnWrite();
            Campaign.removeTriggeringConditions((Campaign) this.instance, index);
            return this;
        }

        @Deprecated
        public Map<String, String> getDataBundle() {
            return getDataBundleMap();
        }

        public int getDataBundleCount() {
            // Counts the entries through the read-only map view.
            return ((Campaign) this.instance).getDataBundleMap().size();
        }

        public boolean containsDataBundle(String key) {
            if (key != null) {
                // A null key throws before any lookup; a present key returns true.
                return ((Campaign) this.instance).getDataBundleMap().containsKey(key);
            }
            throw null;
        }

        public Map<String, String> getDataBundleMap() {
            // Adds another read-only wrapper on top of the instance's own unmodifiable view.
            return Collections.unmodifiableMap(((Campaign) this.instance).getDataBundleMap());
        }

        public String getDataBundleOrDefault(String key, String defaultValue) {
            if (key != null) {
                Map<String, String> map = ((Campaign) this.instance).getDataBundleMap();
                // Returns the default only for an absent key, just as the message's own
                // getDataBundleOrDefault does.
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            throw null;
        }

        public String getDataBundleOrThrow(String key) {
            if (key != null) {
                Map<String, String> map = ((Campaign) this.instance).getDataBundleMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                // An absent key raises IllegalArgumentException, as on the message.
                throw new IllegalArgumentException();
            }
            throw null;
        }

        public Builder clearDataBundle() {
            copyOnWrite();
            // Fetches the writable map, which copies a shared or frozen map first, and then
            // empties it.
            Campaign.getMutableDataBundleMap((Campaign) this.instance).clear();
            return this;
        }

        public Builder removeDataBundle(String key) {
            if (key != null) {
                // The null check runs before copyOnWrite, so a failing call leaves the builder
                // untouched.
                copyOnWrite();
                Campaign.getMutableDataBundleMap((Campaign) this.instance).remove(key);
                return this;
            }
            throw null;
        }

        public Builder putDataBundle(String key, String value) {
            // Both the key and the value must be non-null, and both are checked before
            // copyOnWrite. An existing key has its value replaced.
            if (key == null) {
                throw null;
            } else if (value != null) {
                copyOnWrite();
                Campaign.getMutableDataBundleMap((Campaign) this.instance).put(key, value);
                return this;
            } else {
                throw null;
            }
        }

        public Builder putAllDataBundle(Map<String, String> values) {
            copyOnWrite();
            // Entries from values overwrite existing entries that have the same key.
            Campaign.getMutableDataBundleMap((Campaign) this.instance).putAll(values);
            return this;
        }

        public boolean getIsTestCampaign() {
            return ((Campaign) this.instance).getIsTestCampaign();
        }

        public Builder setIsTestCampaign(boolean value) {
            copyOnWrite();
            Campaign.setIsTestCampaign((Campaign) this.instance, value);
            return this;
        }

        public Builder clearIsTestCampaign() {
            copyOnWrite();
            Campaign.clearIsTestCampaign((Campaign) this.instance);
            return this;
        }
    }

    /**
     * Single dispatch point through which the base class GeneratedMessageLite asks for instances, builders,
     * parsing, merging and the parser. MERGE_FROM_STREAM and GET_DEFAULT_INSTANCE break out of the
     * switch and return DEFAULT_INSTANCE at the end; any other unlisted method throws
     * UnsupportedOperationException.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                // Produces an empty, mutable message that the base class fills during parsing or
                // building.
                return new Campaign();
            case IS_INITIALIZED:
                // Returns DEFAULT_INSTANCE for every message without inspecting any field.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes the list and the map in place. After this, each mutator must go through
                // ensureTriggeringConditionsIsMutable or internalGetMutableDataBundle, which copy
                // first.
                this.triggeringConditions_.makeImmutable();
                this.dataBundle_.makeImmutable();
                return null;
            case NEW_BUILDER:
                // The Builder ignores the marker argument, so null is enough here.
                return new Builder(null);
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Campaign other = (Campaign) arg1;
                // The visitor combines each field of this message with the same field of other;
                // for the merge visitor this folds other's set fields into this one.
                this.content_ = visitor.visitMessage(this.content_, other.content_);
                this.priority_ = visitor.visitMessage(this.priority_, other.priority_);
                this.triggeringConditions_ = visitor.visitList(this.triggeringConditions_, other.triggeringConditions_);
                boolean mine = this.isTestCampaign_;
                boolean theirs = other.isTestCampaign_;
                // Each flag is passed as its own presence value, so false counts as absent and
                // cannot override a true value in a merge.
                this.isTestCampaign_ = visitor.visitBoolean(mine, mine, theirs, theirs);
                this.dataBundle_ = visitor.visitMap(this.dataBundle_, other.internalGetDataBundle());
                // Branches on other's payload case. When other holds a payload, visitOneofMessage
                // is told whether this message holds the same case, so the visitor can merge
                // same-case payloads instead of replacing them.
                switch (other.getPayloadCase()) {
                    case VANILLA_PAYLOAD:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 1, this.payload_, other.payload_);
                        break;
                    case EXPERIMENTAL_PAYLOAD:
                        this.payload_ = visitor.visitOneofMessage(this.payloadCase_ == 2, this.payload_, other.payload_);
                        break;
                    case PAYLOAD_NOT_SET:
                        visitor.visitOneofNotSet(this.payloadCase_ != 0);
                        break;
                    default:
                        break;
                }
                // Only the merge visitor adopts the other message's payload case and ORs its bits.
                // A PAYLOAD_NOT_SET other leaves this message's case untouched, so payload_ and
                // payloadCase_ stay consistent.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    int otherCase = other.payloadCase_;
                    if (otherCase != 0) {
                        this.payloadCase_ = otherCase;
                    }
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            case MERGE_FROM_STREAM:
                com.google.protobuf.CodedInputStream input = (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry = (com.google.protobuf.ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads one tag per pass until the input ends or a field cannot be skipped.
                // Unknown tags fall through to skipField.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        // readTag returns 0 at the end of the input, which ends the loop normally.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Tag 10 is field 1 with length-delimited type (1<<3|2). If a vanilla
                            // payload was already read, the new one is merged over it through a
                            // builder, so repeated records combine. An experimental payload
                            // already held is simply replaced.
                            GeneratedMessageLite.Builder subBuilder = this.payloadCase_ == 1 ? ((VanillaPayload) this.payload_).toBuilder() : null;
                            this.payload_ = input.readMessage(VanillaPayload.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom((VanillaPayload) this.payload_);
                                this.payload_ = subBuilder.buildPartial();
                            }
                            this.payloadCase_ = 1;
                        } else if (tag == 18) {
                            // Tag 18 is field 2 (2<<3|2). It follows the same merge-if-same-case
                            // rule, then sets the case to 2.
                            GeneratedMessageLite.Builder subBuilder2 = this.payloadCase_ == 2 ? ((ExperimentalPayload) this.payload_).toBuilder() : null;
                            this.payload_ = input.readMessage(ExperimentalPayload.parser(), extensionRegistry);
                            if (subBuilder2 != null) {
                                subBuilder2.mergeFrom((ExperimentalPayload) this.payload_);
                                this.payload_ = subBuilder2.buildPartial();
                            }
                            this.payloadCase_ = 2;
                        } else if (tag == 26) {
                            // Tag 26 is field 3 (3<<3|2). A repeated content record is merged over
                            // the earlier one instead of replacing it.
                            GeneratedMessageLite.Builder subBuilder3 = this.content_ != null ? this.content_.toBuilder() : null;
                            this.content_ = input.readMessage(Content.parser(), extensionRegistry);
                            if (subBuilder3 != null) {
                                subBuilder3.mergeFrom(this.content_);
                                this.content_ = (Content) subBuilder3.buildPartial();
                            }
                        } else if (tag == 34) {
                            // Tag 34 is field 4 (4<<3|2). It follows the same merge rule as
                            // content.
                            GeneratedMessageLite.Builder subBuilder4 = this.priority_ != null ? this.priority_.toBuilder() : null;
                            this.priority_ = input.readMessage(Priority.parser(), extensionRegistry);
                            if (subBuilder4 != null) {
                                subBuilder4.mergeFrom(this.priority_);
                                this.priority_ = (Priority) subBuilder4.buildPartial();
                            }
                        } else if (tag == 42) {
                            // Tag 42 is field 5 (5<<3|2). Each record appends one condition, after
                            // copying the list if it is shared or frozen.
                            if (!this.triggeringConditions_.isModifiable()) {
                                this.triggeringConditions_ = GeneratedMessageLite.mutableCopy(this.triggeringConditions_);
                            }
                            this.triggeringConditions_.add(input.readMessage(TriggeringCondition.parser(), extensionRegistry));
                        } else if (tag == 56) {
                            // Tag 56 is field 7 with varint type (7<<3|0). A later occurrence
                            // overwrites an earlier one.
                            this.isTestCampaign_ = input.readBool();
                        } else if (tag == 66) {
                            // Tag 66 is field 8 (8<<3|2). Each record carries one key and value
                            // pair; the map is copied first when it is not mutable.
                            if (!this.dataBundle_.isMutable()) {
                                this.dataBundle_ = this.dataBundle_.mutableCopy();
                            }
                            // Reads the key and the value of one entry and puts them into the map,
                            // so a repeated key keeps the last value read.
                            DataBundleDefaults.ENTRY_DEFAULT.parseInto(this.dataBundle_, input, extensionRegistry);
                        } else if (!input.skipField(tag)) {
                            // skipField discards an unknown field without keeping it, and returns
                            // false on an end-group tag, which also ends the loop.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The parse error is rethrown unchecked with the partly filled message
                        // attached through setUnfinishedMessage.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // A plain I/O failure is first turned into an
                        // InvalidProtocolBufferException with the same message, so both failure
                        // paths carry the unfinished message.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                break;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized test skips the lock once PARSER is
                // set, and the test inside the lock stops two threads from each creating one.
                if (PARSER == null) {
                    synchronized (Campaign.class) {
                        if (PARSER == null) {
                            // The parser is built around DEFAULT_INSTANCE, the same prototype that
                            // the static parseFrom methods pass.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // The order matters: the field is published first, and makeImmutable then runs the
        // MAKE_IMMUTABLE branch and freezes the empty list and map that every new builder starts
        // from.
        Campaign defaultInstance = new Campaign();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    public static Campaign getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Campaign> parser() {
        // getParserForType goes through the GET_PARSER branch of dynamicMethod, so this returns
        // the shared, lazily created parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Holds the entry codec that writeTo, getSerializedSize and the field-8 parse branch all share
     * for data-bundle entries.
     */
    public static final class DataBundleDefaults {
        public static final MapEntryLite<String, String> ENTRY_DEFAULT;

        static {
            WireFormat.FieldType stringType = WireFormat.FieldType.STRING;
            // Both the key and the value are typed STRING, so each entry is encoded as a small
            // message with two string fields.
            ENTRY_DEFAULT = MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
        }
    }

    /**
     * Maps the numbers stored in payloadCase_ to named cases. The numbers match the payload field
     * numbers, and 0 stands for no payload.
     */
    public enum PayloadCase implements Internal.EnumLite {
        VANILLA_PAYLOAD(1),
        EXPERIMENTAL_PAYLOAD(2),
        PAYLOAD_NOT_SET(0);

        public final int value;

        PayloadCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static PayloadCase valueOf(int value) {
            // Deprecated alias that behaves exactly like forNumber.
            return forNumber(value);
        }

        public static PayloadCase forNumber(int value) {
            // Maps 0, 1 and 2 to their constants and any other number to null; for example, 2
            // gives EXPERIMENTAL_PAYLOAD and 3 gives null.
            if (value == 0) {
                return PAYLOAD_NOT_SET;
            }
            if (value == 1) {
                return VANILLA_PAYLOAD;
            }
            if (value != 2) {
                return null;
            }
            return EXPERIMENTAL_PAYLOAD;
        }

        @Override
        public int getNumber() {
            // Returns the number this case is stored as in payloadCase_, so
            // forNumber(c.getNumber()) gives back c for each constant.
            return this.value;
        }
    }
}
