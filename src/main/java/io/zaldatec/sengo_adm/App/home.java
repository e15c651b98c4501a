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
   static final SimpleSymbol Lit0 = (SimpleSymbol) new SimpleSymbol("text").readResolve();
   static final SimpleSymbol Lit1 = (SimpleSymbol) new SimpleSymbol("any").readResolve();
   static final SimpleSymbol Lit2 = (SimpleSymbol) new SimpleSymbol("list").readResolve();
   static final SimpleSymbol Lit3 = (SimpleSymbol) new SimpleSymbol("Web_epi").readResolve();
   static final SimpleSymbol Lit4 = (SimpleSymbol) new SimpleSymbol("Web_trei").readResolve();
   static final SimpleSymbol Lit5 = (SimpleSymbol) new SimpleSymbol("Web_historico").readResolve();
   static final SimpleSymbol Lit6 = (SimpleSymbol) new SimpleSymbol("Web_atividade").readResolve();
   static final SimpleSymbol Lit7 = (SimpleSymbol) new SimpleSymbol("JsonTextDecode").readResolve();
   static final SimpleSymbol Lit28 = (SimpleSymbol) new SimpleSymbol("ListView_epi").readResolve();
   static final SimpleSymbol Lit71 = (SimpleSymbol) new SimpleSymbol("ListView_trei").readResolve();
   static final SimpleSymbol Lit87 = (SimpleSymbol) new SimpleSymbol("ListView_historico").readResolve();
   static final SimpleSymbol Lit104 = (SimpleSymbol) new SimpleSymbol("ListView_atividade").readResolve();
   static final SimpleSymbol Lit144 = (SimpleSymbol) new SimpleSymbol("AddItem").readResolve();
   static final SimpleSymbol Lit453 = (SimpleSymbol) new SimpleSymbol("id_epi").readResolve();
   static final SimpleSymbol Lit454 = (SimpleSymbol) new SimpleSymbol("item").readResolve();
   static final SimpleSymbol Lit457 = (SimpleSymbol) new SimpleSymbol("nome_epi").readResolve();
   static final SimpleSymbol Lit460 = (SimpleSymbol) new SimpleSymbol("data_epi").readResolve();
   static final SimpleSymbol Lit463 = (SimpleSymbol) new SimpleSymbol("number").readResolve();
   static final SimpleSymbol Lit474 = (SimpleSymbol) new SimpleSymbol("proc").readResolve();
   static final SimpleSymbol Lit527 = (SimpleSymbol) new SimpleSymbol("id_trei").readResolve();
   static final SimpleSymbol Lit530 = (SimpleSymbol) new SimpleSymbol("nome_trei").readResolve();
   static final SimpleSymbol Lit533 = (SimpleSymbol) new SimpleSymbol("data_trei").readResolve();
   static final SimpleSymbol Lit549 = (SimpleSymbol) new SimpleSymbol("data_validade_historico").readResolve();
   static final SimpleSymbol Lit552 = (SimpleSymbol) new SimpleSymbol("nome_historico").readResolve();
   static final SimpleSymbol Lit555 = (SimpleSymbol) new SimpleSymbol("data_historico").readResolve();
   static final SimpleSymbol Lit558 = (SimpleSymbol) new SimpleSymbol("quantidade_historico").readResolve();
   static final SimpleSymbol Lit579 = (SimpleSymbol) new SimpleSymbol("nome_atividade").readResolve();
   static final Pair Lit8 = LList.list1(Lit0);
   static final Pair Lit9 = LList.list1(Lit2);
   static final Pair Lit455 = LList.list3(Lit1, Lit2, Lit1);
   static final Pair Lit456 = LList.list2(Lit2, Lit1);
   static final Pair Lit458 = LList.list3(Lit1, Lit2, Lit1);
   static final Pair Lit459 = LList.list2(Lit2, Lit1);
   static final Pair Lit461 = LList.list3(Lit1, Lit2, Lit1);
   static final Pair Lit462 = LList.list2(Lit2, Lit1);
   static final Pair Lit464 = LList.list2(Lit2, Lit463);
   static final Pair Lit465 = LList.list2(Lit2, Lit463);
   static final Pair Lit466 = LList.list2(Lit2, Lit463);
   static final Pair Lit467 = LList.list1(Lit0);
   static final Pair Lit468 = LList.list3(Lit0, Lit0, Lit0);
   static final Pair Lit528 = LList.list3(Lit1, Lit2, Lit1);
   static final Pair Lit529 = LList.list2(Lit2, Lit1);
   static final Pair Lit531 = LList.list3(Lit1, Lit2, Lit1);
   static final Pair Lit532 = LList.list2(Lit2, Lit1);
   static final Pair Lit534 = LList.list3(Lit1, Lit2, Lit1);
   static final Pair Lit535 = LList.list2(Lit2, Lit1);
   static final Pair Lit536 = LList.list2(Lit2, Lit463);
   static final Pair Lit537 = LList.list2(Lit2, Lit463);
   static final Pair Lit538 = LList.list2(Lit2, Lit463);
   static final Pair Lit539 = LList.list1(Lit0);
   static final Pair Lit540 = LList.list3(Lit0, Lit0, Lit0);
   static final Pair Lit550 = LList.list3(Lit1, Lit2, Lit1);
   static final Pair Lit551 = LList.list2(Lit2, Lit1);
   static final Pair Lit553 = LList.list3(Lit1, Lit2, Lit1);
   static final Pair Lit554 = LList.list2(Lit2, Lit1);
   static final Pair Lit556 = LList.list3(Lit1, Lit2, Lit1);
   static final Pair Lit557 = LList.list2(Lit2, Lit1);
   static final Pair Lit559 = LList.list3(Lit1, Lit2, Lit1);
   static final Pair Lit560 = LList.list2(Lit2, Lit1);
   static final Pair Lit561 = LList.list2(Lit2, Lit463);
   static final Pair Lit562 = LList.list2(Lit1, Lit1);
   static final Pair Lit563 = LList.list2(Lit2, Lit463);
   static final Pair Lit564 = LList.list2(Lit2, Lit463);
   static final Pair Lit565 = LList.list2(Lit2, Lit463);
   static final Pair Lit566 = LList.list1(Lit0);
   static final Pair Lit567 = LList.list3(Lit0, Lit0, Lit0);
   static final Pair Lit568 = LList.list2(Lit2, Lit463);
   static final Pair Lit569 = LList.list2(Lit2, Lit463);
   static final Pair Lit570 = LList.list2(Lit2, Lit463);
   static final Pair Lit571 = LList.list1(Lit0);
   static final Pair Lit572 = LList.list3(Lit0, Lit0, Lit0);
   static final Pair Lit580 = LList.list3(Lit1, Lit2, Lit1);
   static final Pair Lit581 = LList.list2(Lit2, Lit1);
   static final Pair Lit582 = LList.list2(Lit2, Lit463);
   static final Pair Lit583 = LList.list3(Lit0, Lit0, Lit0);

   static {
      // join takes five texts
      LList.chain4(Lit467, Lit0, Lit0, Lit0, Lit0);
      LList.chain4(Lit539, Lit0, Lit0, Lit0, Lit0);
      LList.chain4(Lit566, Lit0, Lit0, Lit0, Lit0);
      LList.chain4(Lit571, Lit0, Lit0, Lit0, Lit0);
   }

   @Override
   public void $define() {
      this.addToComponents(Lit28, new ListViewImage());
      this.addToComponents(Lit71, new ListViewImage());
      this.addToComponents(Lit87, new ListViewImage());
      this.addToComponents(Lit104, new ListViewImage());
      this.addToComponents(Lit3, new Web(this));
      this.addToComponents(Lit4, new Web(this));
      this.addToComponents(Lit5, new Web(this));
      this.addToComponents(Lit6, new Web(this));
   }

   static Object makeList() {
      return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
   }

   // Decodes the answer with the named Web component, runs proc on each record, then display on
   // each position of the filled list.
   static Object addItems(SimpleSymbol web, Object responseContent, ModuleMethod proc, ModuleMethod display, Object filled) {
      runtime.yailForEach(proc, runtime.callComponentMethod(web, Lit7, LList.list1(responseContent), Lit8));
      return runtime.yailForRange(display, 1, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(filled), Lit9, "length of list"), 1);
   }

   public Object Web_epi$GotText(Object url, Object responseCode, Object responseType, Object responseContent) {
      home$frame0 frame = new home$frame0();
      frame.$id_epi = makeList();
      frame.$nome_epi = makeList();
      frame.$data_epi = makeList();
      return addItems(Lit3, responseContent, frame.proc, frame.display, frame.$id_epi);
   }

   public Object Web_trei$GotText(Object url, Object responseCode, Object responseType, Object responseContent) {
      home$frame1 frame = new home$frame1();
      frame.$id_trei = makeList();
      frame.$nome_trei = makeList();
      frame.$data_trei = makeList();
      return addItems(Lit4, responseContent, frame.proc, frame.display, frame.$id_trei);
   }

   public Object Web_historico$GotText(Object url, Object responseCode, Object responseType, Object responseContent) {
      home$frame2 frame = new home$frame2();
      frame.$data_validade_historico = makeList();
      frame.$nome_historico = makeList();
      frame.$data_historico = makeList();
      frame.$quantidade_historico = makeList();
      return addItems(Lit5, responseContent, frame.proc, frame.display, frame.$nome_historico);
   }

   public Object Web_atividade$GotText(Object url, Object responseCode, Object responseType, Object responseContent) {
      home$frame3 frame = new home$frame3();
      frame.$nome_atividade = makeList();
      return addItems(Lit6, responseContent, frame.proc, frame.display, frame.$nome_atividade);
   }
}
