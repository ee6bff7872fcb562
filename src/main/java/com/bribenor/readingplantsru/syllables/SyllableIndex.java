/*
 * Maps lowercase Cyrillic letters, letter pairs and syllables to raw resource ids, and answers two
 * kinds of query against that fixed table. The static initializer fills one shared table once,
 * when the class loads. lookupResId resolves a single key to its id. findMatches scans every key
 * to pick the ones that share letters with a query, under one of two matching rules. The rule
 * names it accepts, syllsMethod and skladsMethod, are the same mode strings SyllableSequence
 * passes when it builds syllables. Nothing writes to the table after initialization.
 */
package com.bribenor.readingplantsru.syllables;

import com.bribenor.readingplantsru.R;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * All members are static, so callers use the class without an instance, and no state is kept
 * between calls except the shared table.
 */
public class SyllableIndex {

    /**
     * Shared key-to-id table, built once in the static block and only read afterwards. Keys are
     * stored in lowercase. findMatches lowercases the query to compare with them, but lookupResId
     * does not, so it needs a key that is already lowercase. Hashtable rejects null keys, and its
     * iteration order follows hashing, not insertion or alphabetical order.
     */
    private static Hashtable<String, Integer> resourceIds = new Hashtable<String, Integer>();

    static {


        // Entries are listed alphabetically by key, but the order has no effect on lookups. A key
        // put twice would keep only its last id, because put replaces the earlier value. Each
        // value is a constant from the generated R.raw class, so a key whose resource is removed
        // fails the build rather than failing at run time.
        resourceIds.put("а", R.raw.a);
        resourceIds.put("аб", R.raw.ab);
        resourceIds.put("ал", R.raw.al);
        resourceIds.put("ар", R.raw.ar);
        resourceIds.put("б", R.raw.b);
        resourceIds.put("ба", R.raw.ba);
        resourceIds.put("бак", R.raw.bak);
        resourceIds.put("бар", R.raw.bar);
        resourceIds.put("бе", R.raw.bye);
        resourceIds.put("би", R.raw.bi);
        resourceIds.put("бирь", R.raw.birr);
        resourceIds.put("бло", R.raw.blo);
        resourceIds.put("бра", R.raw.bra);
        resourceIds.put("брок", R.raw.brok);
        resourceIds.put("брус", R.raw.brus);
        resourceIds.put("бу", R.raw.bu);
        resourceIds.put("буз", R.raw.buz);
        resourceIds.put("бук", R.raw.snd_beech);
        resourceIds.put("в", R.raw.v);
        resourceIds.put("ва", R.raw.va);
        resourceIds.put("ван", R.raw.van);
        resourceIds.put("ве", R.raw.vye);
        resourceIds.put("вё", R.raw.vyo);
        resourceIds.put("вёс", R.raw.vyos);
        resourceIds.put("ви", R.raw.vi);
        resourceIds.put("виш", R.raw.vish);
        resourceIds.put("во", R.raw.vo);
        resourceIds.put("вы", R.raw.vy);
        resourceIds.put("вый", R.raw.vyyi);
        resourceIds.put("вь", R.raw.vv);
        resourceIds.put("вя", R.raw.vya);
        resourceIds.put("вяз", R.raw.snd_elm);
        resourceIds.put("г", R.raw.g);
        resourceIds.put("гвоз", R.raw.gvoz);
        resourceIds.put("го", R.raw.go);
        resourceIds.put("гра", R.raw.gra);
        resourceIds.put("грейп", R.raw.gryeyip);
        resourceIds.put("грец", R.raw.gryets);
        resourceIds.put("греч", R.raw.gryech);
        resourceIds.put("гру", R.raw.gru);
        resourceIds.put("гу", R.raw.gu);
        resourceIds.put("д", R.raw.d);
        resourceIds.put("да", R.raw.da);
        resourceIds.put("даль", R.raw.dall);
        resourceIds.put("де", R.raw.dye);
        resourceIds.put("ди", R.raw.di);
        resourceIds.put("дис", R.raw.dis);
        resourceIds.put("до", R.raw.doo);
        resourceIds.put("дор", R.raw.dor);
        resourceIds.put("ду", R.raw.du);
        resourceIds.put("дуб", R.raw.snd_oak);
        resourceIds.put("дук", R.raw.duk);
        resourceIds.put("ды", R.raw.dy);
        resourceIds.put("дыш", R.raw.dysh);
        resourceIds.put("е", R.raw.ye);
        resourceIds.put("ель", R.raw.snd_spruce);
        resourceIds.put("ж", R.raw.zh);
        resourceIds.put("жа", R.raw.zha);
        resourceIds.put("жан", R.raw.zhan);
        resourceIds.put("же", R.raw.zhye);
        resourceIds.put("жи", R.raw.zhi);
        resourceIds.put("жир", R.raw.zhir);
        resourceIds.put("жо", R.raw.zho);
        resourceIds.put("жов", R.raw.zhov);
        resourceIds.put("жь", R.raw.zhzh);
        resourceIds.put("з", R.raw.z);
        resourceIds.put("за", R.raw.za);
        resourceIds.put("зе", R.raw.zye);
        resourceIds.put("зем", R.raw.zyem);
        resourceIds.put("зи", R.raw.zi);
        resourceIds.put("зиль", R.raw.zill);
        resourceIds.put("и", R.raw.i);
        resourceIds.put("ин", R.raw.in);
        resourceIds.put("им", R.raw.im);
        resourceIds.put("й", R.raw.yi);
        resourceIds.put("йя", R.raw.yiya);
        resourceIds.put("к", R.raw.k);
        resourceIds.put("ка", R.raw.ka);
        resourceIds.put("кал", R.raw.kal);
        resourceIds.put("кар", R.raw.kar);
        resourceIds.put("каш", R.raw.kash);
        resourceIds.put("кват", R.raw.kvat);
        resourceIds.put("ке", R.raw.kye);
        resourceIds.put("кед", R.raw.kyed);
        resourceIds.put("кешь", R.raw.kyeshsh);
        resourceIds.put("ки", R.raw.ki);
        resourceIds.put("кий", R.raw.kiyi);
        resourceIds.put("кла", R.raw.kla);
        resourceIds.put("клён", R.raw.snd_maple);
        resourceIds.put("клуб", R.raw.klub);
        resourceIds.put("клюк", R.raw.klyuk);
        resourceIds.put("ко", R.raw.ko);
        resourceIds.put("ковь", R.raw.kovv);
        resourceIds.put("коль", R.raw.koll);
        resourceIds.put("кос", R.raw.kos);
        resourceIds.put("кроп", R.raw.krop);
        resourceIds.put("кры", R.raw.kry);
        resourceIds.put("ку", R.raw.ku);
        resourceIds.put("кум", R.raw.kum);
        resourceIds.put("л", R.raw.l);
        resourceIds.put("ла", R.raw.la);
        resourceIds.put("лайм", R.raw.snd_lime);
        resourceIds.put("лан", R.raw.lan);
        resourceIds.put("лат", R.raw.lat);
        resourceIds.put("ле", R.raw.lye);
        resourceIds.put("лё", R.raw.lyo);
        resourceIds.put("лёк", R.raw.lyok);
        resourceIds.put("ли", R.raw.li);
        resourceIds.put("лив", R.raw.liv);
        resourceIds.put("лис", R.raw.lis);
        resourceIds.put("ло", R.raw.lo);
        resourceIds.put("лость", R.raw.lostt);
        resourceIds.put("лу", R.raw.lu);
        resourceIds.put("лук", R.raw.snd_onion);
        resourceIds.put("лы", R.raw.ly);
        resourceIds.put("ль", R.raw.ll);
        resourceIds.put("лю", R.raw.lyu);
        resourceIds.put("ля", R.raw.lya);
        resourceIds.put("м", R.raw.m);
        resourceIds.put("ма", R.raw.ma);
        resourceIds.put("мак", R.raw.snd_poppy);
        resourceIds.put("ман", R.raw.man);
        resourceIds.put("маш", R.raw.mash);
        resourceIds.put("ме", R.raw.mye);
        resourceIds.put("мень", R.raw.myenn);
        resourceIds.put("ми", R.raw.mi);
        resourceIds.put("мин", R.raw.min);
        resourceIds.put("мо", R.raw.mo);
        resourceIds.put("мон", R.raw.mon);
        resourceIds.put("мор", R.raw.mor);
        resourceIds.put("му", R.raw.mu);
        resourceIds.put("н", R.raw.n);
        resourceIds.put("на", R.raw.na);
        resourceIds.put("нан", R.raw.nan);
        resourceIds.put("нар", R.raw.nar);
        resourceIds.put("нас", R.raw.nas);
        resourceIds.put("нат", R.raw.nat);
        resourceIds.put("не", R.raw.nye);
        resourceIds.put("нек", R.raw.nyek);
        resourceIds.put("ни", R.raw.ni);
        resourceIds.put("ник", R.raw.nik);
        resourceIds.put("но", R.raw.no);
        resourceIds.put("ног", R.raw.nog);
        resourceIds.put("нок", R.raw.nok);
        resourceIds.put("нни", R.raw.nni);
        resourceIds.put("ну", R.raw.nu);
        resourceIds.put("нух", R.raw.nuh);
        resourceIds.put("нь", R.raw.nn);
        resourceIds.put("ня", R.raw.nya);
        resourceIds.put("о", R.raw.o);
        resourceIds.put("об", R.raw.ob);
        resourceIds.put("оль", R.raw.oll);
        resourceIds.put("п", R.raw.p);
        resourceIds.put("па", R.raw.pa);
        resourceIds.put("пан", R.raw.pan);
        resourceIds.put("пе", R.raw.pye);
        resourceIds.put("пель", R.raw.pyell);
        resourceIds.put("пер", R.raw.pyer);
        resourceIds.put("пет", R.raw.pyet);
        resourceIds.put("пи", R.raw.pi);
        resourceIds.put("по", R.raw.po);
        resourceIds.put("пов", R.raw.pov);
        resourceIds.put("под", R.raw.pod);
        resourceIds.put("поль", R.raw.poll);
        resourceIds.put("про", R.raw.pro);
        resourceIds.put("пу", R.raw.pu);
        resourceIds.put("пус", R.raw.pus);
        resourceIds.put("пше", R.raw.pshe);
        resourceIds.put("р", R.raw.r);
        resourceIds.put("ра", R.raw.ra);
        resourceIds.put("рад", R.raw.rad);
        resourceIds.put("рам", R.raw.ram);
        resourceIds.put("ре", R.raw.rye);
        resourceIds.put("рей", R.raw.ryeyi);
        resourceIds.put("реш", R.raw.ryesh);
        resourceIds.put("рец", R.raw.ryets);
        resourceIds.put("рё", R.raw.ryo);
        resourceIds.put("ри", R.raw.ri);
        resourceIds.put("рин", R.raw.rin);
        resourceIds.put("рис", R.raw.snd_rice);
        resourceIds.put("ро", R.raw.ro);
        resourceIds.put("рожь", R.raw.snd_rye);
        resourceIds.put("рон", R.raw.ron);
        resourceIds.put("роп", R.raw.rop);
        resourceIds.put("рош", R.raw.rosh);
        resourceIds.put("рох", R.raw.roh);
        resourceIds.put("ру", R.raw.ru);
        resourceIds.put("руш", R.raw.rush);
        resourceIds.put("ры", R.raw.ry);
        resourceIds.put("рь", R.raw.rr);
        resourceIds.put("ря", R.raw.rya);
        resourceIds.put("с", R.raw.s);
        resourceIds.put("са", R.raw.sa);
        resourceIds.put("свек", R.raw.svek);
        resourceIds.put("се", R.raw.sye);
        resourceIds.put("сель", R.raw.syell);
        resourceIds.put("сень", R.raw.syenn);
        resourceIds.put("си", R.raw.si);
        resourceIds.put("сик", R.raw.sik);
        resourceIds.put("син", R.raw.sin);
        resourceIds.put("ский", R.raw.skiyi);
        resourceIds.put("сли", R.raw.sli);
        resourceIds.put("слив", R.raw.sliv);
        resourceIds.put("смо", R.raw.smo);
        resourceIds.put("снеж", R.raw.snezh);
        resourceIds.put("со", R.raw.so);
        resourceIds.put("сол", R.raw.sol);
        resourceIds.put("соль", R.raw.soll);
        resourceIds.put("сон", R.raw.son);
        resourceIds.put("сор", R.raw.sor);
        resourceIds.put("сос", R.raw.sos);
        resourceIds.put("спар", R.raw.spar);
        resourceIds.put("стве", R.raw.stvye);
        resourceIds.put("т", R.raw.t);
        resourceIds.put("та", R.raw.ta);
        resourceIds.put("тан", R.raw.tan);
        resourceIds.put("твен", R.raw.tvyen);
        resourceIds.put("таш", R.raw.tash);
        resourceIds.put("ти", R.raw.ti);
        resourceIds.put("тис", R.raw.tis);
        resourceIds.put("то", R.raw.to);
        resourceIds.put("ты", R.raw.ty);
        resourceIds.put("тык", R.raw.tyk);
        resourceIds.put("ть", R.raw.tt);
        resourceIds.put("тю", R.raw.tyu);
        resourceIds.put("тюль", R.raw.tyull);
        resourceIds.put("у", R.raw.u);
        resourceIds.put("ук", R.raw.uk);
        resourceIds.put("ф", R.raw.f);
        resourceIds.put("фа", R.raw.fa);
        resourceIds.put("фе", R.raw.fye);
        resourceIds.put("фель", R.raw.fyell);
        resourceIds.put("фи", R.raw.fi);
        resourceIds.put("фис", R.raw.fis);
        resourceIds.put("фрут", R.raw.frut);
        resourceIds.put("фу", R.raw.fu);
        resourceIds.put("фун", R.raw.fun);
        resourceIds.put("х", R.raw.kh);
        resourceIds.put("ха", R.raw.kha);
        resourceIds.put("хат", R.raw.khat);
        resourceIds.put("хи", R.raw.khi);
        resourceIds.put("хис", R.raw.khis);
        resourceIds.put("ху", R.raw.khu);
        resourceIds.put("хур", R.raw.khur);
        resourceIds.put("ц", R.raw.ts);
        resourceIds.put("ца", R.raw.tsa);
        resourceIds.put("ци", R.raw.tsi);
        resourceIds.put("цисс", R.raw.tsiss);
        resourceIds.put("цы", R.raw.tsi);
        resourceIds.put("ч", R.raw.ch);
        resourceIds.put("ча", R.raw.cha);
        resourceIds.put("че", R.raw.chye);
        resourceIds.put("чер", R.raw.chyer);
        resourceIds.put("чес", R.raw.chyes);
        resourceIds.put("чи", R.raw.chi);
        resourceIds.put("чик", R.raw.chik);
        resourceIds.put("чмень", R.raw.chmyenn);
        resourceIds.put("чо", R.raw.cho);
        resourceIds.put("чок", R.raw.chok);
        resourceIds.put("ш", R.raw.sh);
        resourceIds.put("ша", R.raw.sha);
        resourceIds.put("ше", R.raw.shye);
        resourceIds.put("ши", R.raw.shi);
        resourceIds.put("шь", R.raw.shsh);
        resourceIds.put("шью", R.raw.shshyu);
        resourceIds.put("ю", R.raw.yu);
        resourceIds.put("я", R.raw.ya);
        resourceIds.put("яб", R.raw.yab);
        resourceIds.put("яч", R.raw.yach);

    }

    /**
     * Returns the table keys that share a letter with the query, under the rule named by
     * matchingMethod. An unrecognized method yields an empty list, and a null one throws because a
     * switch on a null String raises NullPointerException. The query is compared in lowercase, and
     * only its first two characters are used for matching. An empty query reaches substring(0, 1)
     * and throws StringIndexOutOfBoundsException, since short keys always survive the skip step.
     * Results come in the table's iteration order, so callers cannot rely on them being sorted.
     */
    static List<String> findMatches(String query, String matchingMethod) {
        List<String> results = new ArrayList<>();

        // Mode strings must match exactly, including case, or neither branch runs.
        switch (matchingMethod) {
            case "syllsMethod": {
                // A key is skipped only when the query and the key are not both single letters and
                // one of these holds: for a query under 4 characters, the key equals the query or
                // is longer than 3; for a query of 4 or more, the key is longer than 4. So query
                // "а" keeps key "а" because both are single letters, and query "ба" drops "ба" and
                // "бирь". Query "грейп" drops itself, being 5 long, but can keep the 4-letter
                // "гвоз".
                for (String s : resourceIds.keySet()) {
                    // an identical key is only skipped for short queries
                    if ((query.length() != 1 || s.length() != 1)
                            && (query.length() < 4 && s.toLowerCase().equals(query.toLowerCase())
                            || query.length() > 3 && s.length() > 4
                            || query.length() < 4 && s.length() > 3)) {
                        continue;
                    }

                    // A surviving key is kept in any of three cases: the query is "й", which
                    // admits every surviving key; the key contains the query's first character;
                    // or, for a query of two or more characters, the key contains its second.
                    // Example: query "ма" keeps "м" and "мак" through "м", and "ба" through "а",
                    // while "ма" itself was already skipped.
                    if (query.toLowerCase().equals("й") ||
                            s.toLowerCase().contains(query.toLowerCase().substring(0, 1)) ||
                            (query.length() > 1 &&
                                    s.toLowerCase().contains(query.toLowerCase().substring(1, 2)))) {
                        // Each key is visited once by the loop, so no key appears twice in the
                        // result.
                        results.add(s);
                    }
                }
                break;
            }
            // Limits candidates to one- and two-character keys. Unlike syllsMethod, it drops a key
            // equal to the query even when both are single letters.
            case "skladsMethod": {
                for (String s : resourceIds.keySet()) {
                    if (s.toLowerCase().equals(query.toLowerCase()) || s.length() > 2) {
                        continue;
                    }
                    // Besides the shared-letter test, a single-letter query admits every other
                    // single-letter key. Example: query "б" returns every single letter except
                    // "б", plus pairs such as "ба", "аб" and "бе". Query "ба" returns "а", "б" and
                    // pairs containing either letter, such as "ва" and "бе", but not "ба" itself.
                    if (query.toLowerCase().equals("й") ||
                            (query.length() == 1 && s.length() == 1) ||
                            s.toLowerCase().contains(query.toLowerCase().substring(0, 1)) ||
                            (query.length() > 1 &&
                                    s.toLowerCase().contains(query.toLowerCase().substring(1, 2)))) {
                        results.add(s);
                    }
                }
                break;
            }
        }

        // A fresh list is built on each call, so callers can change it without touching the table.
        return results;
    }

    /**
     * Returns the id stored under an exact, case-sensitive key, or 0 when the key is absent;
     * Android never assigns 0 to a generated resource, so 0 can only mean not found. A null key
     * throws NullPointerException from Hashtable.containsKey.
     */
    public static Integer lookupResId(String key ) {
        return
                resourceIds.containsKey(key)
                        ? resourceIds.get(key)
                        : 0;
    }
}
