/*
 * Drives the screen home end to end through the runtime: each test builds a fresh screen, hands
 * one JSON answer to one Web component, and then reads the items that its list view collected,
 * each as image, title and detail.
 */
package io.zaldatec.sengo_adm.App;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.appinventor.components.runtime.ListViewImage;
import com.google.appinventor.components.runtime.Web;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Starts the screen home as the launcher does and hands one web answer to one Web component. */
class HomeTest {
   /**
    * Making a new screen on every call sets it as Form.activeForm before the answer is handed
    * over, which the runtime needs in order to find the Web component by name. The list returned
    * is the list view's own item list.
    */
   static List<String[]> items(String web, String listView, String answer) {
      home screen = new home();
      screen.onCreate();
      ((Web) screen.lookupComponent(web)).GotText("url", 200, "application/json", answer);
      return ((ListViewImage) screen.lookupComponent(listView)).items;
   }

   @Test
   void epiRecordsBecomeItemsAndAMissingDateIsNotFound() {
      // The second record has no data_epi_func, so its detail shows the text used for a missing
      // key. The id arrives as the JSON number 7 and ends up as the title "7".
      List<String[]> items = items("Web_epi", "ListView_epi", "[{\"id_epi_func\": 7, \"nome_epi_func\": \"Luva\", \"data_epi_func\": \"2024-05-01\"}, {\"id_epi_func\": 8, \"nome_epi_func\": \"Bota\"}]");
      assertEquals(2, items.size());
      assertArrayEquals(new String[]{"bio_epi.png", "7", "Tipo de EPI: Luva  ||  Data de Entrega: 2024-05-01"}, items.get(0));
      assertArrayEquals(new String[]{"bio_epi.png", "8", "Tipo de EPI: Bota  ||  Data de Entrega: N\u00e3o encontrado"}, items.get(1));
   }

   @Test
   void trainingRecordsBecomeItems() {
      List<String[]> items = items("Web_trei", "ListView_trei", "[{\"id_part_curso\": 12, \"nome_trei\": \"NR35\", \"data1_curso\": \"2024-03-10\"}, {\"id_part_curso\": 13, \"nome_trei\": \"NR10\", \"data1_curso\": \"2024-04-02\"}]");
      assertEquals(2, items.size());
      assertArrayEquals(new String[]{"cert.png", "12", "Treinamento: NR35  ||  Data: 2024-03-10"}, items.get(0));
      assertArrayEquals(new String[]{"cert.png", "13", "Treinamento: NR10  ||  Data: 2024-04-02"}, items.get(1));
   }

   @Test
   void historyIconFollowsTheValidity() {
      // A record whose validity is the empty string gets manual_epi.png, and one with a date gets
      // bio_epi.png; the title is the name, and the detail joins the date and the quantity.
      List<String[]> items = items("Web_historico", "ListView_historico", "[{\"validacao_data_epi_func\": \"\", \"nome_epi_func\": \"Bota\", \"data_epi_func\": \"2024-01-05\", \"quant_epi_func\": 2}, {\"validacao_data_epi_func\": \"2025-01-05\", \"nome_epi_func\": \"Luva\", \"data_epi_func\": \"2024-02-01\", \"quant_epi_func\": 3}]");
      assertEquals(2, items.size());
      assertArrayEquals(new String[]{"manual_epi.png", "Bota", "Data de Entrega : 2024-01-05  ||  Quant.: 2"}, items.get(0));
      assertArrayEquals(new String[]{"bio_epi.png", "Luva", "Data de Entrega : 2024-02-01  ||  Quant.: 3"}, items.get(1));
   }

   @Test
   void activityRecordsBecomeItems() {
      List<String[]> items = items("Web_atividade", "ListView_atividade", "[{\"nome_tipo_atividade\": \"Inspe\u00e7\u00e3o\"}, {\"nome_tipo_atividade\": \"Limpeza\"}]");
      assertEquals(2, items.size());
      assertArrayEquals(new String[]{"ativ.png", "Inspe\u00e7\u00e3o", ""}, items.get(0));
      assertArrayEquals(new String[]{"ativ.png", "Limpeza", ""}, items.get(1));
   }

   @Test
   void anEmptyAnswerAddsNoItem() {
      // An empty array decodes to an empty list, so both loops run zero times instead of failing.
      assertEquals(0, items("Web_epi", "ListView_epi", "[]").size());
   }
}
