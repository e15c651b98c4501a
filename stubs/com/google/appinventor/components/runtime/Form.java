// Stand-in for App Inventor's Form, the base of a screen (the Android host is not rebuilt): keeps
// the screen's components by name and hands a component's event to the screen's method
// <component>$<event>.
package com.google.appinventor.components.runtime;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Form {
   public static Form activeForm;
   final Map<String, Object> components = new LinkedHashMap<>();

   /**
    * Takes no Bundle, unlike App Inventor's Form, whose onCreate(Bundle) is Android's activity
    * entry point; here the caller must invoke it before any event.
    */
   public void onCreate() {
      activeForm = this;
      this.$define();
   }

   public abstract void $define();

   public void addToComponents(Object name, Object component) {
      this.components.put(name.toString(), component);
   }

   public Object lookupComponent(Object name) {
      return this.components.get(name.toString());
   }

   void dispatchEvent(Object component, String eventName, Object... args) {
      for (Map.Entry<String, Object> entry : this.components.entrySet()) {
         if (entry.getValue() == component) {
            callMethod(this, entry.getKey() + "$" + eventName, args);
         }
      }
   }

   public static Object callMethod(Object target, String name, Object[] args) {
      for (Method method : target.getClass().getMethods()) {
         if (method.getName().equals(name) && method.getParameterCount() == args.length) {
            try {
               return method.invoke(target, args);
            } catch (InvocationTargetException e) {
               throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
               throw new RuntimeException(e);
            }
         }
      }
      throw new IllegalArgumentException(target.getClass().getSimpleName() + " has no method " + name);
   }
}
