/*
 * Shows four JSON web answers as items of four image list views, one Web component feeding each.
 * $define, which Form.onCreate runs, registers every component under its symbol's name. That must
 * happen, with this screen set as Form.activeForm, before any answer arrives, because every later
 * step finds its component by that name. An answer reaches the Web_…$GotText method named after
 * its component, which sets up a frame and hands the frame's procedures to addItems. addItems
 * decodes the answer through the same Web component and reads the count it loops over only after
 * every record has been processed.
 */
package io.zaldatec.sengo_adm.App;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ListViewImage;
import com.google.appinventor.components.runtime.Web;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.SimpleSymbol;

/**
 * The screen home. It holds the four list components and the four Web components whose answers
 * fill them. Each GotText gives a new frame empty lists, runs the frame's proc on every decoded
 * record and then the frame's display lambda on every position from 1 to the records' count.
 */
public class home extends Form {
   /**
    * Each symbol is a component name, a component method name or a type tag, and readResolve gives
    * back the one shared symbol for its name. The component names must match the Web_…$GotText
    * method names below, because an event is dispatched by that text.
    */
   static final SimpleSymbol TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
   static final SimpleSymbol ANY = (SimpleSymbol) new SimpleSymbol("any").readResolve();
   static final SimpleSymbol LIST = (SimpleSymbol) new SimpleSymbol("list").readResolve();
   static final SimpleSymbol WEB_EPI = (SimpleSymbol) new SimpleSymbol("Web_epi").readResolve();
   static final SimpleSymbol WEB_TREI = (SimpleSymbol) new SimpleSymbol("Web_trei").readResolve();
   static final SimpleSymbol WEB_HISTORICO = (SimpleSymbol) new SimpleSymbol("Web_historico").readResolve();
   static final SimpleSymbol WEB_ATIVIDADE = (SimpleSymbol) new SimpleSymbol("Web_atividade").readResolve();
   static final SimpleSymbol JSON_TEXT_DECODE = (SimpleSymbol) new SimpleSymbol("JsonTextDecode").readResolve();
   static final SimpleSymbol LIST_VIEW_EPI = (SimpleSymbol) new SimpleSymbol("ListView_epi").readResolve();
   static final SimpleSymbol LIST_VIEW_TREI = (SimpleSymbol) new SimpleSymbol("ListView_trei").readResolve();
   static final SimpleSymbol LIST_VIEW_HISTORICO = (SimpleSymbol) new SimpleSymbol("ListView_historico").readResolve();
   static final SimpleSymbol LIST_VIEW_ATIVIDADE = (SimpleSymbol) new SimpleSymbol("ListView_atividade").readResolve();
   static final SimpleSymbol ADD_ITEM = (SimpleSymbol) new SimpleSymbol("AddItem").readResolve();
   static final SimpleSymbol ID_EPI = (SimpleSymbol) new SimpleSymbol("id_epi").readResolve();
   static final SimpleSymbol ITEM = (SimpleSymbol) new SimpleSymbol("item").readResolve();
   static final SimpleSymbol NOME_EPI = (SimpleSymbol) new SimpleSymbol("nome_epi").readResolve();
   static final SimpleSymbol DATA_EPI = (SimpleSymbol) new SimpleSymbol("data_epi").readResolve();
   static final SimpleSymbol NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
   static final SimpleSymbol PROC = (SimpleSymbol) new SimpleSymbol("proc").readResolve();
   static final SimpleSymbol ID_TREI = (SimpleSymbol) new SimpleSymbol("id_trei").readResolve();
   static final SimpleSymbol NOME_TREI = (SimpleSymbol) new SimpleSymbol("nome_trei").readResolve();
   static final SimpleSymbol DATA_TREI = (SimpleSymbol) new SimpleSymbol("data_trei").readResolve();
   static final SimpleSymbol DATA_VALIDADE_HISTORICO = (SimpleSymbol) new SimpleSymbol("data_validade_historico").readResolve();
   static final SimpleSymbol NOME_HISTORICO = (SimpleSymbol) new SimpleSymbol("nome_historico").readResolve();
   static final SimpleSymbol DATA_HISTORICO = (SimpleSymbol) new SimpleSymbol("data_historico").readResolve();
   static final SimpleSymbol QUANTIDADE_HISTORICO = (SimpleSymbol) new SimpleSymbol("quantidade_historico").readResolve();
   static final SimpleSymbol NOME_ATIVIDADE = (SimpleSymbol) new SimpleSymbol("nome_atividade").readResolve();
   /**
    * Type lists hold one tag per argument, in order, and are passed beside each argument list; an
    * argument tagged text is turned into its text first, so JsonTextDecode gets a string even when
    * the answer is not one. LOOKUP_TYPES follows the lookup's order: key, list of pairs, then the
    * value for a missing key.
    */
   static final Pair DECODE_TYPES = LList.list1(TEXT);
   static final Pair LENGTH_TYPES = LList.list1(LIST);
   static final Pair LOOKUP_TYPES = LList.list3(ANY, LIST, ANY);
   static final Pair ADD_TYPES = LList.list2(LIST, ANY);
   static final Pair SELECT_TYPES = LList.list2(LIST, NUMBER);
   static final Pair JOIN_TYPES = LList.list1(TEXT);
   static final Pair ADD_ITEM_TYPES = LList.list3(TEXT, TEXT, TEXT);
   static final Pair EQUAL_TYPES = LList.list2(ANY, ANY);

   static {
      // join takes five texts
      LList.chain4(JOIN_TYPES, TEXT, TEXT, TEXT, TEXT);
   }

   /**
    * The list views are registered before the Web components, and this is also the order in which
    * the components are iterated, for example when Launcher prints items. Calling this twice puts
    * a new component under each existing name.
    */
   @Override
   public void $define() {
      this.addToComponents(LIST_VIEW_EPI, new ListViewImage());
      this.addToComponents(LIST_VIEW_TREI, new ListViewImage());
      this.addToComponents(LIST_VIEW_HISTORICO, new ListViewImage());
      this.addToComponents(LIST_VIEW_ATIVIDADE, new ListViewImage());
      // Each Web component keeps this screen, so its GotText comes back to the method whose name
      // is the component's name plus $GotText.
      this.addToComponents(WEB_EPI, new Web(this));
      this.addToComponents(WEB_TREI, new Web(this));
      this.addToComponents(WEB_HISTORICO, new Web(this));
      this.addToComponents(WEB_ATIVIDADE, new Web(this));
   }

   /**
    * Calls make-yail-list with no arguments, which gives a new empty list; since every call makes
    * a distinct list, a frame's lists never share items.
    */
   static Object makeList() {
      return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
   }

   // Decodes the answer with the named Web component, runs proc on each record, then display on
   // each position of the filled list.
   static Object addItems(SimpleSymbol web, Object responseContent, ModuleMethod proc, ModuleMethod display, Object filled) {
      // The decoded answer must be a list. A JSON array gives one element per record, so two
      // objects give two lists of (key value) pairs; a JSON object would be walked pair by pair,
      // and a bare number or string cannot be iterated.
      runtime.yailForEach(proc, runtime.callComponentMethod(web, JSON_TEXT_DECODE, LList.list1(responseContent), DECODE_TYPES));
      // For an answer with two records, display runs with 1 and then 2; for "[]" the range is 1 to
      // 0, so display never runs.
      return runtime.yailForRange(display, 1, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(filled), LENGTH_TYPES, "length of list"), 1);
   }

   public Object Web_epi$GotText(Object url, Object responseCode, Object responseType, Object responseContent) {
      home$frame0 frame = new home$frame0();
      frame.$id_epi = makeList();
      frame.$nome_epi = makeList();
      frame.$data_epi = makeList();
      // The range follows $id_epi, so display sees one position per id that proc added.
      return addItems(WEB_EPI, responseContent, frame.proc, frame.display, frame.$id_epi);
   }

   public Object Web_trei$GotText(Object url, Object responseCode, Object responseType, Object responseContent) {
      home$frame1 frame = new home$frame1();
      frame.$id_trei = makeList();
      frame.$nome_trei = makeList();
      frame.$data_trei = makeList();
      return addItems(WEB_TREI, responseContent, frame.proc, frame.display, frame.$id_trei);
   }

   public Object Web_historico$GotText(Object url, Object responseCode, Object responseType, Object responseContent) {
      home$frame2 frame = new home$frame2();
      frame.$data_validade_historico = makeList();
      frame.$nome_historico = makeList();
      frame.$data_historico = makeList();
      frame.$quantidade_historico = makeList();
      // Here the range follows $nome_historico rather than the first list set up.
      return addItems(WEB_HISTORICO, responseContent, frame.proc, frame.display, frame.$nome_historico);
   }

   public Object Web_atividade$GotText(Object url, Object responseCode, Object responseType, Object responseContent) {
      home$frame3 frame = new home$frame3();
      frame.$nome_atividade = makeList();
      // The activity frame keeps a single list, which also bounds the range.
      return addItems(WEB_ATIVIDADE, responseContent, frame.proc, frame.display, frame.$nome_atividade);
   }
}
