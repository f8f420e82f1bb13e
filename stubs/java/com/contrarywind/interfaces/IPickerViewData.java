// Stand-in for Android-PickerView 4.x (wheelview): an item that supplies its own picker text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
