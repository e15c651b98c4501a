// Stand-in for the list component with images that the screen fills (no display here): keeps its
// items, each an image, a title and a detail, in the order they were added.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

public class ListViewImage {
   public final List<String[]> items = new ArrayList<>();

   public void AddItem(String image, String title, String detail) {
      this.items.add(new String[]{image, title, detail});
   }
}
