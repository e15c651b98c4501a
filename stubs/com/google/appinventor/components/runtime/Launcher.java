// Stand-in for the Android host: creates the screen named first, calls onCreate(), hands each
// <WebComponent>=<file.json> argument's file to that component's GotText, then prints every list
// component's items, one line each: component, image, title, detail.
package com.google.appinventor.components.runtime;

import java.nio.file.Files;
import java.nio.file.Path;

public class Launcher {
   public static void main(String[] args) throws Exception {
      Form screen = (Form) Class.forName(args[0]).getDeclaredConstructor().newInstance();
      screen.onCreate();
      for (int i = 1; i < args.length; i++) {
         String[] answer = args[i].split("=", 2);
         ((Web) screen.lookupComponent(answer[0])).GotText(answer[1], 200, "application/json", Files.readString(Path.of(answer[1])));
      }
      screen.components.forEach((name, component) -> {
         if (component instanceof ListViewImage) {
            for (String[] item : ((ListViewImage) component).items) {
               System.out.println(name + "\t" + String.join("\t", item));
            }
         }
      });
   }
}
