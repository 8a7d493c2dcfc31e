// Stand-in for the content the app's backend serves (health topics, daily tips, RSS news feeds);
// used by tests and by a person starting the app here; not the real server's data.
package standin;

import java.text.SimpleDateFormat;
import java.util.*;

final class Content {
    private Content() {}

    // {category, title, lead, content}; ids are the 1-based positions, unique across categories.
    private static final String[][] TOPICS = {
        {"1", "Antenatal visits", "Why check-ups in pregnancy matter.", "Regular antenatal visits help find problems early. Go as soon as you know you are pregnant."},
        {"1", "Eating well in pregnancy", "Simple food choices for mother and baby.", "Eat beans, vegetables, fruit and some meat or fish. Take the iron and folic acid you are given."},
        {"1", "Danger signs in pregnancy", "When to go to a clinic at once.", "Bleeding, severe headache, swelling of the face, fever or the baby moving less are reasons to seek care now."},
        {"1", "Preparing for delivery", "Plan ahead for the big day.", "Decide where you will give birth, how you will get there and who will go with you."},
        {"1", "The first hour after birth", "Skin to skin and early feeding.", "Keep the baby on the mother's chest and start breastfeeding within the first hour."},
        {"1", "Exclusive breastfeeding", "Only breast milk for six months.", "Breast milk gives a baby all the food and water it needs for the first six months."},
        {"1", "Keeping the cord clean", "Care of the umbilical cord.", "Keep the cord clean and dry. Do not put anything on it unless a health worker advises it."},
        {"1", "Vaccines for your baby", "Follow the immunization schedule.", "Vaccines protect children from serious illness. Keep the vaccination card safe and bring it to every visit."},
        {"1", "Fever in young children", "What to do when a child is hot.", "Give plenty of fluids and have the child checked, as fever can be a sign of malaria or infection."},
        {"1", "Diarrhoea and dehydration", "Oral rehydration saves lives.", "Give oral rehydration solution and zinc, and continue feeding the child."},
        {"1", "Starting solid foods", "Complementary feeding from six months.", "From six months add soft mashed foods while continuing to breastfeed."},
        {"1", "Family planning after birth", "Spacing your children.", "Waiting at least two years between births is healthier for mother and child. Ask about your options."},
        {"2", "Washing hands", "The simplest way to stop germs.", "Wash hands with soap and water before eating, before cooking and after using the toilet."},
        {"2", "Sleeping under a net", "Protection from mosquitoes.", "Sleep under an insecticide-treated net every night, especially children and pregnant women."},
        {"2", "Safe drinking water", "Boil, filter or treat.", "Store drinking water in a clean covered container and boil or treat it if you are unsure."},
    };

    static List<Map<String, Object>> topics(int category) {
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (int k = 0; k < TOPICS.length; k++) {
            String[] t = TOPICS[k];
            if (Integer.parseInt(t[0]) != category) continue;
            int id = k + 1;
            out.add(Json.obj("id", id, "title", t[1], "lead", t[2], "content", t[3],
                    "created_at", String.format("2026-11-%02d 09:30:00", 1 + id), "category", category));
        }
        return out;
    }

    static boolean topicExists(String id) {
        try {
            int n = Integer.parseInt(id.trim());
            return n >= 1 && n <= TOPICS.length;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static List<Map<String, Object>> tips() {
        String[][] tips = {
            {"2026-12-01", "General Health", "Drink enough clean water every day."},
            {"2026-12-02", "Nutrition", "Eat fruit and vegetables with every meal."},
            {"2026-12-03", "Hygiene", "Wash your hands with soap before eating."},
            {"2026-12-04", "Child Health", "Keep your child's vaccination card safe and up to date."},
        };
        List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
        for (String[] t : tips) out.add(Json.obj("time", t[0], "category", t[1], "tip", t[2]));
        return out;
    }

    // {title, description} per item.
    static final String[][] PARENTING = {
        {"Reading together at bedtime", "<p>A short story each night builds <b>language</b> and closeness.</p>"},
        {"Helping toddlers sleep", "A calm, regular routine helps young children settle at night."},
        {"Play is learning", "<p>Simple games with pots, cups and blocks teach <i>shapes</i> and sizes.</p>"},
    };
    static final String[][] BREASTFEEDING = {
        {"Getting a good latch", "<p>A deep latch is more comfortable and lets baby feed well.</p>"},
        {"How often should a newborn feed?", "Most newborns feed 8 to 12 times in 24 hours."},
        {"Breastfeeding and returning to work", "<p>Expressing milk lets baby keep getting <b>breast milk</b> while you are away.</p>"},
    };

    static String rss(String title, String slug, String[][] items) {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        long base = 1796119200000L; // 2026-12-01 10:00:00 GMT
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel>\n");
        sb.append("<title>").append(xml(title)).append("</title><link>http://news.example/").append(slug)
          .append("</link><description>").append(xml(title)).append("</description>\n");
        for (int k = 0; k < items.length; k++) {
            sb.append("<item><title>").append(xml(items[k][0])).append("</title>")
              .append("<link>http://news.example/").append(slug).append('/').append(k + 1).append("</link>")
              .append("<description>").append(xml(items[k][1])).append("</description>")
              .append("<pubDate>").append(f.format(new Date(base - k * 86400000L))).append("</pubDate></item>\n");
        }
        return sb.append("</channel></rss>\n").toString();
    }

    private static String xml(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
