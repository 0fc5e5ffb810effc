/*
 * Names one channel category for an observable list and keeps a selection flag bound to the view.
 * The favourites category is recognised only by its name matching TYPE_FAVORITE.
 */
package xyz.valtevo.tv.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.Objects;

import xyz.valtevo.tv.BR;

public class ChannelType extends BaseObservable {

    public final static String TYPE_FAVORITE = "我的收藏";

    private String name;

    private boolean isSelected;

    public ChannelType(String name) {
        this.name = name;
    }

    public ChannelType(String name, boolean isSelected) {
        this.name = name;
        this.isSelected = isSelected;
    }


    public static ChannelType favorite(){
        return new ChannelType(TYPE_FAVORITE);
    }

    /**
     * Calls equals on name, so name must be non-null here.
     */
    public boolean isFavorite(){
        return name.equals(TYPE_FAVORITE);
    }

    /**
     * Equality and hash use only the name, so a selected and an unselected instance with the same
     * name are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) return false;
        ChannelType that = (ChannelType) o;
        return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }

    @Bindable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        notifyPropertyChanged(BR.name);
    }

    @Bindable
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
        notifyPropertyChanged(BR.selected);
    }
}
