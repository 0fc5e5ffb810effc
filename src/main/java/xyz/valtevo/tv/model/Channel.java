/*
 * Holds one channel entry as an observable data-binding model. Setters of the displayed fields
 * call notifyPropertyChanged so bound views refresh, while the other setters store their value
 * without notifying. Channels can nest through a children list and carry a list of ChannelArg
 * values and an optional Player. Equality compares identity-like fields plus the display name, and
 * hashing uses a subset of those fields, so equal channels always produce equal hashes.
 */
package xyz.valtevo.tv.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.List;
import java.util.Objects;

import xyz.valtevo.tv.BR;

public class Channel extends BaseObservable {
    private Integer number;

    private Integer id;

    private Integer parentId;

    private String channelType;

    private Integer playerId;

    private String logo;

    private String channelName;

    private String description;

    private boolean skip;

    private List<Channel> children;

    private List<ChannelArg> args;

    /**
     * Selection highlight state. It is left out of equals and hashCode, so toggling it never
     * changes how a channel is found in sets or maps.
     */
    private boolean isSelected;

    private Player player;

    /**
     * Defaults to 0, but setType(null) can still store null; getType hides that by reporting 0.
     */
    private Integer type=0;

    @Bindable
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
        notifyPropertyChanged(BR.selected);
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Stores without notifying. Bound views are not refreshed when the player, args, id, type,
     * skip flag, parent id, player id or children change; only selection, number, channelType,
     * logo, channelName and description notify.
     */
    public void setPlayer(Player player) {
        this.player = player;

    }


    public void setArgs(List<ChannelArg> args) {

        this.args = args;
    }

    public List<ChannelArg> getArgs() {
        return args;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type!=null?type:0;
    }

    public void setSkip(boolean skip) {
        this.skip = skip;
    }

    public boolean isSkip() {
        return skip;
    }

    @Bindable
    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
        notifyPropertyChanged(BR.number);
    }

    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    /**
     * Declared as depending on channelType and description, so a notification for either one also
     * refreshes this derived text. A null description becomes empty: type "News" with no
     * description yields "News - ".
     */
    @Bindable({"channelType","description"})
    public String getChannelInfo(){
        return channelType+" - "+(description==null?"":description);
    }

    @Bindable
    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
        notifyPropertyChanged(BR.channelType);
    }

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    @Bindable
    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
        notifyPropertyChanged(BR.logo);
    }

    @Bindable
    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
        notifyPropertyChanged(BR.channelName);
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(BR.description);
    }

    public List<Channel> getChildren() {
        return children;
    }

    public void setChildren(List<Channel> children) {
        this.children = children;
    }


    /**
     * Compares name, type, number, id, parentId, channelType and playerId. Logo, description,
     * skip, selection, children, args and player are ignored, and the other channel's type is read
     * through getType.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        Channel channel = (Channel) o;
        return  Objects.equals(channelName, channel.channelName) &&
                Objects.equals(type, channel.getType()) &&
                Objects.equals(number, channel.number) &&
                Objects.equals(id, channel.id) &&
                Objects.equals(parentId, channel.parentId) &&
                Objects.equals(channelType, channel.channelType) &&
                Objects.equals(playerId, channel.playerId);
    }

    /**
     * Hashes only fields that equals also checks, so equal channels always share a hash even
     * though name and type are left out.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                number,
                id,
                parentId,
                channelType,
                playerId);
    }

    /**
     * Prints children and player through their own toString, so a nested channel tree is written
     * out in full.
     */
    @Override
    public String toString() {
        return "Channel{" +
                "number=" + number +
                ", id=" + id +
                ", parentId=" + parentId +
                ", channelType='" + channelType + '\'' +
                ", playerId=" + playerId +
                ", logo='" + logo + '\'' +
                ", channelName='" + channelName + '\'' +
                ", description='" + description + '\'' +
                ", skip=" + skip +
                ", children=" + children +
                ", args=" + args +
                ", isSelected=" + isSelected +
                ", player=" + player +
                '}';
    }
}
