// Stand-in for App Inventor's YAIL runtime (served by no registry): the list primitives, calls and
// loops that the screen home and its frames use. A YAIL list is a java.util.List here.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class runtime extends ModuleBody {
   static final runtime $instance = new runtime();
   public static final ModuleMethod yail$Mnlist$Mnadd$Mnto$Mnlist$Ex = new ModuleMethod($instance, 1, "yail-list-add-to-list!", -4096);
   public static final ModuleMethod yail$Mnalist$Mnlookup = new ModuleMethod($instance, 2, "yail-alist-lookup", 12291);
   public static final ModuleMethod yail$Mnlist$Mnget$Mnitem = new ModuleMethod($instance, 3, "yail-list-get-item", 8194);
   public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 4, "yail-equal?", 8194);
   public static final ModuleMethod make$Mnyail$Mnlist = new ModuleMethod($instance, 5, "make-yail-list", -4096);
   public static final ModuleMethod yail$Mnlist$Mnlength = new ModuleMethod($instance, 6, "yail-list-length", 4097);

   @Override
   @SuppressWarnings("unchecked")
   public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
      switch (method.selector) {
         case 1:
            ((List<Object>) args[0]).addAll(Arrays.asList(args).subList(1, args.length));
            return null;
         case 2:
            for (Object pair : (List<?>) args[1]) {
               if (((List<?>) pair).get(0).equals(args[0])) {
                  return ((List<?>) pair).get(1);
               }
            }
            return args[2];
         case 3:
            List<?> list = (List<?>) args[0];
            int index = ((Number) args[1]).intValue();
            if (index < 1 || index > list.size()) {
               return signalRuntimeError("Select list item: no item number " + index + " in a list of length " + list.size(), "Invalid list operation");
            }
            return list.get(index - 1);
         case 4:
            return String.valueOf(args[0]).equals(String.valueOf(args[1]));
         case 5:
            return new ArrayList<>(Arrays.asList(args));
         case 6:
            return ((List<?>) args[0]).size();
         default:
            return super.applyN(method, args);
      }
   }

   static Object[] toArray(Object list) {
      ArrayList<Object> items = new ArrayList<>();
      for (Object cell = list; cell instanceof Pair; cell = ((Pair) cell).cdr) {
         items.add(((Pair) cell).car);
      }
      return items.toArray();
   }

   /**
    * Types and block name go unused here, whereas App Inventor's runtime first coerces each
    * argument to its type and reports a failure under the block name.
    */
   public static Object callYailPrimitive(Object primitive, Object argList, Object types, Object blockName) {
      return ((ModuleMethod) primitive).applyN(toArray(argList));
   }

   // Arguments typed text are turned into their text first, as ids arrive from JSON as numbers.
   public static Object callComponentMethod(Object componentName, Object methodName, Object argList, Object types) {
      Object[] args = toArray(argList);
      Object[] argTypes = toArray(types);
      for (int i = 0; i < args.length; i++) {
         if (argTypes[i].toString().equals("text")) {
            args[i] = getDisplayRepresentation(args[i]);
         }
      }
      return Form.callMethod(Form.activeForm.lookupComponent(componentName), methodName.toString(), args);
   }

   public static String getDisplayRepresentation(Object value) {
      return String.valueOf(value);
   }

   public static Object signalRuntimeError(Object message, Object errorType) {
      // Throws a plain RuntimeException, whereas App Inventor throws a YailRuntimeError that
      // carries the message and the error type.
      throw new RuntimeException(errorType + ": " + message);
   }

   public static Object yailForEach(Object proc, Object list) {
      for (Object item : (List<?>) list) {
         ((ModuleMethod) proc).apply1(item);
      }
      return null;
   }

   public static Object yailForRange(Object proc, Object start, Object end, Object step) {
      // Counts upward only, whereas App Inventor's range loop also counts down when the step is
      // negative.
      for (int i = ((Number) start).intValue(); i <= ((Number) end).intValue(); i += ((Number) step).intValue()) {
         ((ModuleMethod) proc).apply1(i);
      }
      return null;
   }
}
