/*
 * Loads a fixed directory of medical entries into one SQLite table, laid out as an outline in
 * which a group heading row is followed by subgroup heading rows, each with the entry rows beneath
 * it. A single static method receives an already open SQLiteDatabase and runs one literal INSERT
 * per row against the table whose name the shared constant supplies, so the constant, the
 * statements and the table's column order must stay in step. Each row carries its own id and a
 * trailing level number, 1, 2 or 3, which a reader can filter on instead of relying on id order.
 * The class keeps no state between calls.
 */
package com.zalmevex.mhealth.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * Has no instance fields and only static members, so callers reach loadInsertScript through the
 * class name without constructing anything. Nothing here is mutable, so two threads calling the
 * method share no Java state. Any clash between such calls happens inside SQLite, on the database
 * object each one passes in.
 */
public class Util {



    /**
     * Spliced unquoted between INSERT INTO and VALUES in every statement below, so it must be a
     * bare identifier that SQLite accepts as a table name. A value with a space, a hyphen or a
     * reserved word would make the first statement fail to parse. As a public static final String
     * set from a literal it is a compile-time constant, so other classes that read it hold their
     * own copy of the text. After changing it, those classes must be rebuilt as well, or they keep
     * using the old table name.
     */
    public static final String TABLE_HOSPITAL_ITEM="hospital_item";

    /**
     * Inserts every seed row, one execSQL call per row, with ids 1 through 488 in order. Each
     * statement gives seven values and no column names, so the values fill the table's columns by
     * declared position. SQLite rejects a statement whose value count differs from the table's
     * column count, so adding, removing or reordering a column in the schema means editing every
     * line here. No transaction is opened in this method. Each execSQL either runs inside a
     * transaction the caller already holds or commits on its own, so whether earlier rows survive
     * a failure part-way through depends on the caller. execSQL throws SQLException on the first
     * statement that fails, and the rows after it are never attempted. Nothing here checks for
     * rows already present, so every call issues all 488 inserts again with the same ids.
     */
    public static void loadInsertScript(final SQLiteDatabase db) {
            // A level-1 row: only the group text is set, and the name, address and phone slots
            // hold the empty string. An empty string is a value, not NULL. A reader that tests
            // name IS NULL therefore finds none of the heading rows, while name = '' finds them,
            // so code that tells headings from entries by a missing name must use the second form
            // or test the trailing number instead.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (1, 'ABIA', '', '', '', '', 1);");
            // A level-2 row repeats the group text of the heading above it and adds the subgroup
            // text, again with empty name, address and phone. Entry rows repeat both texts as
            // well, so one subgroup can be listed with plain equality filters and no knowledge of
            // where its heading sits in id order. For example, group 'ABIA', subgroup 'Aba' and
            // level 3 match ids 3 to 8, six rows.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (2, 'ABIA', 'Aba', '', '', '', 2);");
            // The first level-3 row, and the first with a phone value. The phone slot is free text
            // that may hold several numbers separated by commas, with or without a following
            // space, as here. Code that dials or links a number has to split the text itself and
            // cannot assume one number or one fixed separator.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (3, 'ABIA', 'Aba', 'New Era Hospital Ltd', '213/215 Azikiwe road, P.O.Box 2390, Aba', '082-233607,230133', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (4, 'ABIA', 'Aba', 'Living Word Hospital', '5/7 Umuocham Street, Off Aba- Owerri Road, Aba', '082-220186, 082-306971, 08032739395', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (5, 'ABIA', 'Aba', 'Mendel Hospital', '20, Tenant Road, Aba', '082-234441, 08037105051', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (6, 'ABIA', 'Aba', 'Alpha Inland Hospital', '36, Glass Industry Road, Aba', '082-227362, 08037336880', 3);");
            // An entry whose phone slot is the empty string even though the name and address are
            // set. A display that shows the phone should check for '' before rendering a label or
            // an action for it, or it will show an empty field.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (7, 'ABIA', 'Aba', 'St. Anthonys Hospital', '62/80 Etche Road, Aba', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (8, 'ABIA', 'Aba', 'Zikora Medical Center', 'Ogbor Hill Aba, Abia', '082-232468', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (9, 'ABIA', 'Umuahia', '', '', '', 2);");
            // This phone text mixes a plain number with a second piece that starts with a word and
            // a hyphen, so the slot is not limited to digits, hyphens and commas. Splitting on
            // commas gives two pieces for this row, and the second does not begin with a digit.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (10, 'ABIA', 'Umuahia', 'Ngozi Hospital', '9, Warri Street', '088-221506, Home-088-221500', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (11, 'ABIA', 'Umuahia', 'Healing Cross Hospital', 'Km 2, Bende Road, Umuahia', '08037418928', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (12, 'ABIA', 'Umuahia', 'Hammer Smith Medical Centre', 'Block 3, Amuzukwu Road, Amuzukwu Layout (Near 85 Uwalaka), Umuahai', '088-221029, 08057307927, 08037804967', 3);");
            // Heading for the second group. Group texts are stored in capitals while subgroup
            // texts are mostly mixed case. SQLite's default = comparison on text is
            // case-sensitive, so a filter for 'Abuja' on the group column matches none of the
            // ABUJA rows. A case-insensitive lookup needs LIKE, COLLATE NOCASE, or input folded to
            // upper case first.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (13, 'ABUJA', '', '', '', '', 1);");
            // The subgroup text is its own literal, not derived from the group text: here it is a
            // longer form of the group name, and further down it is a district or a road. ABUJA
            // spans ids 13 to 45, thirty-three rows, and each of its subgroup headings is directly
            // followed by that subgroup's entries.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (14, 'ABUJA', 'Abuja FCT', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (15, 'ABUJA', 'Abuja FCT', 'Amana Medical Centre', 'No 5.Ilorin Street, Off Ogbomosho Street, Area 8,Garki', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (16, 'ABUJA', 'Abuja FCT', 'Bio Royal Hospital', '190, Okene/Jebba Close, Area 2, Garki', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (17, 'ABUJA', 'Abuja FCT', 'Prolfa Hospital International Ltd', '59, Amurie Omanze Street, Garki 11,Abuja', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (18, 'ABUJA', 'Abuja FCT', 'City Hospital', 'Wuse Zone 5, Opposite the High Court', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (19, 'ABUJA', 'Abuja FCT', 'Fereprod Medical Centre', 'CBN Area, Garki 11, Abuja', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (20, 'ABUJA', 'Airport Road', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (21, 'ABUJA', 'Airport Road', 'Silver-Fountain Medical Centre', 'Kukwaba District, Pbnn vvxxx0078 hase 11, Opp. Kuchingoro, Airport Road', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (22, 'ABUJA', 'Airport Road', 'Capital Hospital', '5, Oran Street, Zone 1, Wuse, Abuja.', '', 3);");
            // 'APO', like 'CBD' at id 25, is written in capitals, unlike the other subgroups of
            // this group. Equality filters must use exactly that text, so a value built by
            // title-casing user input, 'Apo', matches nothing here.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (23, 'ABUJA', 'APO', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (24, 'ABUJA', 'APO', 'Rouz Hospital & Maternity Ltd', 'Plot 557, 2nd gate, Zone D, Apo Quarter, Apo, Garki', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (25, 'ABUJA', 'CBD', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (26, 'ABUJA', 'CBD', 'Limi Hospital & Maternity Limited', 'Plot 541, Off Constitution Avenue, Central Area, Abuja', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (27, 'ABUJA', 'Jabi', '', '', '', 2);");
            // The address slot can carry a parenthesised note next to the street text, as in this
            // row. The address is therefore free text rather than a structured location, and code
            // that geocodes, shortens or formats it will get the note as well.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (28, 'ABUJA', 'Jabi', 'Arewa Specialist Hospital', '31,Alex Ekwueme Way,Jabi,Abuja (Only for clients on Titanium Deluxe and Royal Plans only)', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (29, 'ABUJA', 'Jabi', 'Federal Staff Hospital', 'Jabi, Abuja', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (30, 'ABUJA', 'Wuse', '', '', '', 2);");
            // Two single quotes inside an SQL string literal stand for one, so this name is stored
            // with a single apostrophe. Any new value that contains an apostrophe must be written
            // the same way. A lone quote would end the literal early, the statement would fail to
            // parse, and execSQL would throw SQLException at this row. The same doubling appears
            // at ids 42, 144, 163, 204, 283, 358, 401 and 436.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (31, 'ABUJA', 'Wuse', 'King''s Care Hospital', 'Plot 2181 Ibrahim Babangida Way, Wuse Zone 4', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (32, 'ABUJA', 'Lugbe', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (33, 'ABUJA', 'Lugbe', 'Paafag Hospital', 'FHA Estate, Lugbe, Abuja', '', 3);");
            // Two entries follow this subgroup heading, ids 35 and 36. The trailing number is 3 on
            // each of them however many share a heading, so the number of entries in a subgroup is
            // a count of level-3 rows with matching texts, not a difference between heading ids.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (34, 'ABUJA', 'Gwagwalada', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (35, 'ABUJA', 'Gwagwalada', 'Jerab Hospital', 'Plot 145, Kutunku, Off FRCN Road, Gwagwalada', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (36, 'ABUJA', 'Gwagwalada', 'Living Stream Hospital', '43/45 Street A, Phase 1, Off University Road, Gwagwalada', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (37, 'ABUJA', 'Abaji', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (38, 'ABUJA', 'Abaji', 'General Hospital, Abaji', 'Abaji, Abuja', '', 3);");
            // The subgroup text has a slash followed by a space. Equality filters compare the full
            // text exactly, so 'Karu/Nyanya' without the space matches nothing. The same
            // slash-and-space form appears in 'Ketu/ Ojota' and 'Palm Grove/ Ilupeju' under LAGOS.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (39, 'ABUJA', 'Karu/ Nyanya', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (40, 'ABUJA', 'Karu/ Nyanya', 'First Hospital & Maternity Ltd', 'By CBN Junction, Karu', '', 3);");
            // This subgroup text joins three places with slashes and no spaces, unlike the heading
            // at id 39. Code that splits subgroup texts into separate place names has to handle
            // both forms, because splitting on '/' alone leaves a leading space on the second part
            // at id 39.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (41, 'ABUJA', 'Kubwa/Dutse/Bwari', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (42, 'ABUJA', 'Kubwa/Dutse/Bwari', 'King''s Care Hospital, Kubwa', '7, Christmas Road, Kubwa', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (43, 'ABUJA', 'Kubwa/Dutse/Bwari', 'Ronella Specialist Hospital', '51,Crescent Road, Flat 3, Phase IV, Kubwa', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (44, 'ABUJA', 'Kubwa/Dutse/Bwari', 'Our Lady of Fatima Catholic Hospital', 'Ushafa Road, Bwari, Abuja', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (45, 'ABUJA', 'Kubwa/Dutse/Bwari', 'Summit Hospital', 'Bwari, Abuja', '', 3);");
            // ADAMAWA runs from id 46 to 57 with five subgroups. Each has one entry except Yola,
            // which has two at ids 48 and 49, so after its first heading this group mostly
            // alternates between a heading row and an entry row.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (46, 'ADAMAWA', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (47, 'ADAMAWA', 'Yola', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (48, 'ADAMAWA', 'Yola', 'Peace Hospital', '91, Muhammmed Mustapha Way, Jimeta', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (49, 'ADAMAWA', 'Yola', 'Galbose Hospital', 'Yola, Adamawa State', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (50, 'ADAMAWA', 'Michika', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (51, 'ADAMAWA', 'Michika', 'General Hospital', 'Michika, Adamawa State', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (52, 'ADAMAWA', 'Numan', '', '', '', 2);");
            // The name text here is the same as at id 51 and recurs under other groups too, for
            // example at ids 102, 182 and 184. Name alone does not identify a row, so lookups and
            // selections must key on the id, or at least combine group, subgroup and name.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (53, 'ADAMAWA', 'Numan', 'General Hospital', 'Numan, Adamawa State', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (54, 'ADAMAWA', 'Mubi', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (55, 'ADAMAWA', 'Mubi', 'New Life Hospital', 'Mubi, Adamawa State', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (56, 'ADAMAWA', 'Uba', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (57, 'ADAMAWA', 'Uba', 'Barka Clinic & Maternity', 'Uba, Town', '', 3);");
            // The group text contains a space, which is fine inside the quoted literal. Code that
            // uses group texts as keys in paths, file names or query fragments built by hand must
            // allow for it, and 'CROSS RIVER' at id 113 is the same case.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (58, 'AKWA IBOM', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (59, 'AKWA IBOM', 'Uyo', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (60, 'AKWA IBOM', 'Uyo', 'Mount Olive Hospital', '8, Ebong Essien Street, Opposite Lords Motel', '085-200590, 202202, 08022232072', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (61, 'AKWA IBOM', 'Uyo', 'Domingo Hospital Limited', 'Plot 9, Unit E, Ewet Housing Estate, Uyo, Akwa Ibom.', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (62, 'AKWA IBOM', 'Eket', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (63, 'AKWA IBOM', 'Eket', 'Samaritan Clinic & Hospital', '7, Ekon Uko Street, Eket', '085-701160, 701033, 08023347227', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (64, 'AKWA IBOM', 'Eket', 'Amado Medical Centre', '17 Barracks Road, Eket.', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (65, 'AKWA IBOM', 'Eket', 'Abasi Ekeme Specialist Clinic', '11 Nnana Street, Eket', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (66, 'ANAMBRA', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (67, 'ANAMBRA', 'Awka', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (68, 'ANAMBRA', 'Awka', 'Beacon Hospital', '12,Umudora Street, Awka', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (69, 'ANAMBRA', 'Awka', 'Harmony Hospital', '5, Orogbu Street, Awka(Behinde Nipost HQ) P.O.Box 963 Awka', '048-550280, 08076394926', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (70, 'ANAMBRA', 'Nnewi', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (71, 'ANAMBRA', 'Nnewi', 'Chimex Specialist Hospital', '27, Ezemewi Road, Nnewichi, Nnewi', '08056382061', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (72, 'ANAMBRA', 'Nnewi', 'Life Specialist Hospital', '7, Ikemba Drive, Umudim, Nnewi', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (73, 'ANAMBRA', 'Nnewi', 'Felix Okolo Memorial Hospital', 'Traffic Light Junction Nnewi', '', 3);");
            // Onitsha's entries run from id 75 to 79, five rows, the most of the three ANAMBRA
            // subgroups. Those three happen to be listed alphabetically, Awka, Nnewi, Onitsha, but
            // other groups list subgroups in no such order, as ABUJA shows. An alphabetical
            // display therefore needs ORDER BY on the subgroup text.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (74, 'ANAMBRA', 'Onitsha', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (75, 'ANAMBRA', 'Onitsha', 'Mercy Specialist Hospital & Maternity', '4A, New American Road, P.O.Box 3667 Onitsha', '046-414663, 08046102158', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (76, 'ANAMBRA', 'Onitsha', 'Holy Rosary Hospital & Maternity', 'Along Bank of The nIger River', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (77, 'ANAMBRA', 'Onitsha', 'Venik Hospital', '1, Olo Street, Omagbo Layout', '046-210590, 08033218896', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (78, 'ANAMBRA', 'Onitsha', 'Ifeanyichukwu Specialist Hospital', 'Km.7 Onitsha-Owerri Road, Onitsha', '08033764514', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (79, 'ANAMBRA', 'Onitsha', 'Toronto Hospital Ltd.', '2, Upper Niger Bridge Road, P.O. Box 1767, Onitsha', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (80, 'BAYELSA', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (81, 'BAYELSA', 'Yenegoa', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (82, 'BAYELSA', 'Yenegoa', 'Asuefai Clinic', 'Chief F.Bunas Compound, Onopa Yenegoa', '', 3);");
            // Rows are not in alphabetical order of the group: 'BAYELSA' (ids 80-82) comes before
            // 'BAUCHI' (ids 83-92 and 488). Reading by id gives this listed order. An alphabetical list
            // needs an explicit ORDER BY on the group text.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (83, 'BAUCHI', '', '', '', '', 1);");
            // The Bauchi subgroup's entries run from id 85 to 91, seven rows. Three of them, ids
            // 87 to 89, share the same address text, so address does not tell entries apart
            // either. The id is the only value that differs on every one of the 488 rows.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (84, 'BAUCHI', 'Bauchi', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (85, 'BAUCHI', 'Bauchi', 'Niima Consultant Clinic', 'P.O.Box 3018, Bauchi', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (86, 'BAUCHI', 'Bauchi', 'Rimi Clinic & Maternity', '6, Rimi Road, GRA, Bauchi', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (87, 'BAUCHI', 'Bauchi', 'Pahlycon Hospital', 'Bauchi, Bauchi State', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (88, 'BAUCHI', 'Bauchi', 'State Specialist Hospital', 'Bauchi, Bauchi State', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (89, 'BAUCHI', 'Bauchi', 'Al-Wadata Clinic', 'Bauchi, Bauchi State', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (90, 'BAUCHI', 'Bauchi', 'Darus- Salam Health Centre', 'Dutsen Tanshi, Bauchi', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (91, 'BAUCHI', 'Bauchi', 'Albashir Clinic', 'GRA, Bauchi', '', 3);");
            // Subgroup heading for 'Azare'; its entry is the last row, id 488.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (92, 'BAUCHI', 'Azare', '', '', '', 2);");
            // BENUE, ids 93 to 104, follows the same layout as ABIA: one heading, then subgroup
            // headings, each followed by its entries. Its level-2 rows are at ids 94, 97, 99, 101
            // and 103, and each heading after Makurdi has a single entry.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (93, 'BENUE', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (94, 'BENUE', 'Makurdi', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (95, 'BENUE', 'Makurdi', 'Queens Clinic', '16, Railways Close, High Level Makurdi', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (96, 'BENUE', 'Makurdi', 'Madonna Health Service Ltd', 'New Bridge Road, Behinde Union Bank,Markurdi', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (97, 'BENUE', 'Otukpo', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (98, 'BENUE', 'Otukpo', 'St. Daniels Hospital, Otukpo', 'Otukpo Benue State', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (99, 'BENUE', 'Vandekeiya', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (100, 'BENUE', 'Vandekeiya', 'General Hospital, Vandekeiya', 'Vandeikya, Benue State', '', 3);");
            // 'Katsina-Ala' under BENUE begins with the same word as the KATSINA group at id 229.
            // A LIKE 'Katsina%' search on subgroup text therefore returns this row together with
            // the 'Katsina' subgroup at id 230, and adding a filter on the group text keeps them
            // apart.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (101, 'BENUE', 'Katsina-Ala', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (102, 'BENUE', 'Katsina-Ala', 'General Hospital', 'Katsina Ala, Benue State', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (103, 'BENUE', 'Gboko', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (104, 'BENUE', 'Gboko', 'Myom Hospital', 'Gboko, Benue State', '', 3);");
            // BORNO runs from id 105 to 112 with three subgroups. Maiduguri has two entries, ids
            // 107 and 108, and Potiskum and Biu have one each, at ids 110 and 112.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (105, 'BORNO', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (106, 'BORNO', 'Maiduguri', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (107, 'BORNO', 'Maiduguri', 'Nakowa Specialist Hospital', 'Lagos Street, Maiduguri', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (108, 'BORNO', 'Maiduguri', 'Alpha Medical Centre, Maiduguri', 'Cicular Road, GRA, Maiduguri', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (109, 'BORNO', 'Potiskum', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (110, 'BORNO', 'Potiskum', 'Potiskum Medical Centre', 'Potiskum, Borno State', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (111, 'BORNO', 'Biu', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (112, 'BORNO', 'Biu', 'Hirku Medical Centre', 'Biu, Borno State', '', 3);");
            // CROSS RIVER runs from id 113 to 120. The four Calabar entries, ids 115 to 118, each
            // have a phone value, some with one number and some with several, so this stretch
            // shows both forms of the phone text side by side.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (113, 'CROSS RIVER', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (114, 'CROSS RIVER', 'Calabar', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (115, 'CROSS RIVER', 'Calabar', 'Faith Foundation Specialist Clinic', '57, Ndidem Usang Iso Road, Calabar', '087-776084, 210274, 08034019721', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (116, 'CROSS RIVER', 'Calabar', 'Bakor Medical Centre', '141, Ndidem Usong Iso Raod,Calabar', '08023257855', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (117, 'CROSS RIVER', 'Calabar', 'Hannah Foundation Clinic & Trauma Centre', '3,Akm Close State Housing Estate, Calabar', '087-234540', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (118, 'CROSS RIVER', 'Calabar', 'Mount Zion Medical Centre', '5, Yellow Duke Close', '087-230858', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (119, 'CROSS RIVER', 'Ugep', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (120, 'CROSS RIVER', 'Ugep', 'Danex Hospital', '5, Ikom Highway, Ugep', '', 3);");
            // DELTA, ids 121 to 134, has five subgroups: Asaba with two entries, Warri with three,
            // and Oleh, Agbor and Ughelli with one each. As elsewhere, the subgroups are in listed
            // order rather than alphabetical order.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (121, 'DELTA', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (122, 'DELTA', 'Asaba', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (123, 'DELTA', 'Asaba', 'Icon Clinic & Maternity Home', '303, Nnebisi Road', '056-280855', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (124, 'DELTA', 'Asaba', 'St.Joseph Catholic Hospital', '142, Nnebisi Road, Asaba', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (125, 'DELTA', 'Warri', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (126, 'DELTA', 'Warri', 'Capitol Hill Clinic & Hoapital', '2, Omamofe Sillo Street, Off Etuwewe Street, Off Deco Road, Warri, Delta', '053-255253, 256202', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (127, 'DELTA', 'Warri', 'Group Christian Medical Centre', 'Mosheshe Estate, Off Airport Road, Warri, Delta', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (128, 'DELTA', 'Warri', 'Humanity Clinic', '100, Enerhen Road, Warri', '053-256012', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (129, 'DELTA', 'Oleh', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (130, 'DELTA', 'Oleh', 'Aluta Memorial Hospital', '207,Ogbemudia Road, Oleh', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (131, 'DELTA', 'Agbor', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (132, 'DELTA', 'Agbor', 'Anioma Hospital', '13, Memeh Street,Boji-Boji, Owa, Agbor', '08037202373, 08054505191', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (133, 'DELTA', 'Ughelli', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (134, 'DELTA', 'Ughelli', 'Ufor Hospital', '19, Uloho Avenue, P.M.B. 60, Ughelli', '', 3);");
            // EDO spans ids 135 to 146. Benin City holds four entries, ids 137 to 140, and Auchi,
            // Ekpoma and Uromi hold one each.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (135, 'EDO', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (136, 'EDO', 'Benin City', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (137, 'EDO', 'Benin City', 'St. Mary Magdalene Hospital', '8, Isibor Street,Off Murtala Mohammed Ways', '052-259756, 257529, 08034996100', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (138, 'EDO', 'Benin City', 'Lella Specialist Hospital', '66, Ihama Street, GRA, Benin City', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (139, 'EDO', 'Benin City', 'Edi International Hospital Ltd', '1, Aideyan Avenue GRA,Benin City', '052-252463, 08034964458', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (140, 'EDO', 'Benin City', 'Mount Gilead Hospital', '1, Mount Gilead Hospital Close, Uselu, Benin City', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (141, 'EDO', 'Auchi', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (142, 'EDO', 'Auchi', 'Fate Medical Centre', '99, Jattu/Auchi Junction', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (143, 'EDO', 'Ekpoma', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (144, 'EDO', 'Ekpoma', 'St. Luke''s Clinic & Maternity', '29, Ihumudumu Road, Ekpoma', '055-98165, 08037081234', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (145, 'EDO', 'Uromi', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (146, 'EDO', 'Uromi', 'Nantos Hsopital', 'Uwalor Road,Uromi', '055-94406, 08064001475', 3);");
            // EBONYI comes after EDO (id 135) in id order, so, as with the BAUCHI and BAYELSA
            // pair, reading by id does not give an alphabetical group list. KOGI at id 251 follows
            // KWARA at id 244, and PLATEAU at id 460 follows TARABA at id 456, in the same way.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (147, 'EBONYI', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (148, 'EBONYI', 'Abakaliki', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (149, 'EBONYI', 'Abakaliki', 'Christ The King Hospital', '85, Afikpo Road Abakaliki', '', 3);");
            // EKITI, ids 150 to 152, is one of the three-row groups: a heading, one subgroup
            // heading and one entry. EBONYI just above and BAYELSA have the same shape, so code
            // that lists groups must cope with a subgroup that has a single entry.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (150, 'EKITI', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (151, 'EKITI', 'Ado-Ekiti', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (152, 'EKITI', 'Ado-Ekiti', 'Adetade Hospital', '11, Okebola Street, Ekiti', '', 3);");
            // ENUGU, ids 153 to 167, holds the Enugu subgroup with eleven entries, ids 155 to 165,
            // followed by Nsukka with one at id 167. A count of level-3 rows per subgroup gives 11
            // and 1 here.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (153, 'ENUGU', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (154, 'ENUGU', 'Enugu', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (155, 'ENUGU', 'Enugu', 'Imperial Specialist Hospital', '3, Imperial Hospital Drive,China Town, Asata', '042-253790, 08033203795, 08046110338', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (156, 'ENUGU', 'Enugu', 'Ntasiobi Hospital', '1, Enugu abor street, Tran Ekulu, Enugu', '042-253790, 08033203795', 3);");
            // The name text ends with a parenthesised note. The same kind of note sits in the
            // names at ids 325, 329 and 435 and in the address at id 28. There is no separate
            // column for it, so a filter or display that wants the note must read it out of the
            // free text, and sorting by name sorts on the full text including the note.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (157, 'ENUGU', 'Enugu', 'Niger Foundation Hospital (For Ultra, Deluxe and Royal Plans Only)', '5, Presidential Close, Off Alvan Ikoku Street,Independence Layout P.O.BOX 4206, Enugu', '042-456387, 458778, Fax: 042-459223', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (158, 'ENUGU', 'Enugu', 'Royal Hospital', '3,Aria Road BRA Enugu', '042-250408,08027894427', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (159, 'ENUGU', 'Enugu', 'Eastern Nigeria Medical Centre', '30, Amaigbo Lane, Uwani Enugu', '042-253268, 08042142880', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (160, 'ENUGU', 'Enugu', 'Annunciation Specialist Hospital', '27, Annunciation Hospital Road, Emene', '042-557884-5, 558012, 08036663990', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (161, 'ENUGU', 'Enugu', 'Unity Ngwo Hospital & Maternity', 'Ngwo, Enugu', '08063581650, 08042105800', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (162, 'ENUGU', 'Enugu', 'Julius Ezenyirioha Memorial Hospital and Maternity', '39, Atani Street, Abakpa-Nike, Enugu', '042-301192, 08053393852', 3);");
            // Another doubled quote, here in the name. In a Java string literal a single quote
            // needs no escape, so only the SQL-level doubling is present. The stored text has one
            // apostrophe.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (163, 'ENUGU', 'Enugu', 'St. Mary''s Hospital', '165, Chime Avenue, New Haven, Enugu', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (164, 'ENUGU', 'Enugu', 'Child Life Hospital', 'Nwodo Close, GRA Enugu', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (165, 'ENUGU', 'Enugu', 'Mother of Christ Specialist Hospital', 'Ogui Road, Enugu', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (166, 'ENUGU', 'Nsukka', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (167, 'ENUGU', 'Nsukka', 'Akulue Memorial Hospital', '16/18 Akule Raod, Onuiyi, Nsukka', '042-771880, 08037268707', 3);");
            // GOMBE, ids 168 to 172, has one subgroup with three entries, and all three share the
            // same address text. Only the name and the id tell them apart.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (168, 'GOMBE', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (169, 'GOMBE', 'Gombe', '', '', '', 2);");
            // This name text recurs as an entry under six groups, at ids 170, 180, 232, 458, 478
            // and 488. A list that shows names without their group or subgroup would show
            // identical lines, so displays and selections need the group texts or the id beside
            // the name.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (170, 'GOMBE', 'Gombe', 'Federal Medical Centre', 'Gombe, Gombe State', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (171, 'GOMBE', 'Gombe', 'Metro Clinic', 'Gombe, Gombe State', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (172, 'GOMBE', 'Gombe', 'Doma Hospital', 'Gombe, Gombe State', '', 3);");
            // IMO, ids 173 to 177, has a single subgroup, Owerri, with three entries. Even groups
            // with one subgroup carry both a level-1 and a level-2 row, and every group in this
            // list has at least one level-2 row.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (173, 'IMO', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (174, 'IMO', 'Owerri', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (175, 'IMO', 'Owerri', 'Umezuruike Hospital', '21/23 Umezuruike Street, Owerri', '083-231022,230161, 08037268707', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (176, 'IMO', 'Owerri', 'Ikenegbu Hospital & Maternity', 'Plot 11&13 Amadi Crescent, Okigwe Road Layout,Owerri', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (177, 'IMO', 'Owerri', 'Christiana Specialist Hospital', 'Egbu Umuoba Road,Owerri', '08033284479, 083-230580,232596', 3);");
            // JIGAWA spans ids 178 to 185 with three subgroups. Birnin Kudu and Dutse have one
            // entry each, and Hadejia has two, at ids 184 and 185.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (178, 'JIGAWA', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (179, 'JIGAWA', 'Birnin Kudu', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (180, 'JIGAWA', 'Birnin Kudu', 'Federal Medical Centre', 'Birnin Kudu', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (181, 'JIGAWA', 'Dutse', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (182, 'JIGAWA', 'Dutse', 'General Hospital', 'Dutse', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (183, 'JIGAWA', 'Hadejia', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (184, 'JIGAWA', 'Hadejia', 'General Hospital', 'Hadejia', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (185, 'JIGAWA', 'Hadejia', 'City Clinic & Maternity', 'Hadejia', '', 3);");
            // KADUNA spans ids 186 to 210, twenty-five rows. The Kaduna subgroup holds fourteen
            // entries, ids 188 to 201, and four smaller subgroups follow it: Zaria with two
            // entries, and Zonkwa, Saminaka and Kafanchan with one each.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (186, 'KADUNA', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (187, 'KADUNA', 'Kaduna', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (188, 'KADUNA', 'Kaduna', 'Ishaku Hospital', 'Es 529, Junction Road, Kaduna South', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (189, 'KADUNA', 'Kaduna', 'Sefa Specialist Hospital', '5, College Road, Kaduna', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (190, 'KADUNA', 'Kaduna', 'Diamond Hospital, Kaduna', '4, MM Lawal Jafaru Isa Road,Off Isah Kaita Road,U/Rimi', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (191, 'KADUNA', 'Kaduna', 'Maneks Hospital Ltd', 'A1 Block 5, Makera Road,Kakuri', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (192, 'KADUNA', 'Kaduna', 'Giltoe Aris Specialist Hospital', '17/19 Maiduwa Road, Near Barnawa Market', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (193, 'KADUNA', 'Kaduna', 'Garkuwa Specialist Hospital', '1A Sultan Road, Off isa Kaita Road, Kaduna', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (194, 'KADUNA', 'Kaduna', 'Chasel Hospital', '15, Isa Kaita Road, Kaduna', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (195, 'KADUNA', 'Kaduna', 'City Specialist Hospital', 'City Specialist Hospital', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (196, 'KADUNA', 'Kaduna', 'Alba Clinic & Medical Centre', '25, Constitution Road,Kaduna', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (197, 'KADUNA', 'Kaduna', 'Al-Barka Hospital', 'AU5 Gamagira Road, Barkin Ruwa, U Sanusi ,Kaduna', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (198, 'KADUNA', 'Kaduna', 'Covenant Hospital & Matenity', 'AU6 Benin Street, Kaduna', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (199, 'KADUNA', 'Kaduna', 'Horeb Specialist Hospital', 'Kaduna', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (200, 'KADUNA', 'Kaduna', 'Restoration Hospital', 'AL1 Wushishi Road, BU Lagos Street, Kaduna', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (201, 'KADUNA', 'Kaduna', 'Giwa Hospital', '2,Giwa Road, Abakpa GRA Kaduna', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (202, 'KADUNA', 'Zaria', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (203, 'KADUNA', 'Zaria', 'Limi Hospital & Maternity Limited, Zaria', 'Hauwa New Extension,GRA, Zaria', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (204, 'KADUNA', 'Zaria', 'St.Luke''s Hospital', 'Wusasa, Zaria', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (205, 'KADUNA', 'Zonkwa', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (206, 'KADUNA', 'Zonkwa', 'Medical Centre', 'Zonkwa', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (207, 'KADUNA', 'Saminaka', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (208, 'KADUNA', 'Saminaka', 'Eko-General Hospital', 'Saminaka', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (209, 'KADUNA', 'Kafanchan', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (210, 'KADUNA', 'Kafanchan', 'New Era Hospital Ltd', '8, Funtua Street, Kafanchan', '', 3);");
            // KANO runs from id 211 to 228. Its Kano subgroup has fourteen entries, ids 213 to
            // 226, the same count as Kaduna's, and these two are the largest subgroups in the
            // list. Wudil has one entry, at id 228.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (211, 'KANO', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (212, 'KANO', 'Kano', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (213, 'KANO', 'Kano', 'International Clinic', '40,Niger Street/ 2A Airport Road Off Murtala Muhammed Way,Kano', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (214, 'KANO', 'Kano', 'Premier Clinic', '8,First Avenue ,Off Court Road,Gyadi-Gyadi,Kano', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (215, 'KANO', 'Kano', 'Pinnacle Specialist Hospital', 'Plot 11-12 Hausawa Quarters, Close to Masallachin Murtala', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (216, 'KANO', 'Kano', 'Godiya Clinics & Maternity Ltd', 'Plot 176/ 177 Naibawa Quarters', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (217, 'KANO', 'Kano', 'Classic Clinic Ltd', '1A ,Abbas Road,Nassarawa GRA', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (218, 'KANO', 'Kano', 'Barewa Clinic & Maternity', '11,Zaria Road, Kano', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (219, 'KANO', 'Kano', 'Al-Ameen Medical Centre', 'Maiduguri Road, Kano', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (220, 'KANO', 'Kano', 'Triumph Clinic & Maternity Ltd', '106, New Hospital Road, Extension Hausawa Quarters', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (221, 'KANO', 'Kano', 'Khadijat Memorial Hospital', '20, Katsina Road, Off Hajj Camp Road,Opposite Customs', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (222, 'KANO', 'Kano', 'Mohammed Abdullahi Wase Specialist Hospital', 'Nasarawa ,Kano', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (223, 'KANO', 'Kano', 'Challawa Hospital', 'Kano, Kano State', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (224, 'KANO', 'Kano', 'Excellency Clinic', 'Kano, Kano State', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (225, 'KANO', 'Kano', 'Ivory Clinic', 'Kano, Kano State', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (226, 'KANO', 'Kano', 'harc Specialist Hospital', '8A, , Lamido Crescent , Nasarawa,Kano', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (227, 'KANO', 'Wudil', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (228, 'KANO', 'Wudil', 'General Hospital', 'Wudil', '', 3);");
            // KATSINA spans ids 229 to 236, with Katsina holding two entries and Daura and Funtua
            // one each. Its 'Katsina' subgroup at id 230 is the one a LIKE 'Katsina%' search
            // shares with the BENUE row at id 101.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (229, 'KATSINA', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (230, 'KATSINA', 'Katsina', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (231, 'KATSINA', 'Katsina', 'Alheri Clinic', '7, IBB Way, Kofar Kaura, Katsina', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (232, 'KATSINA', 'Katsina', 'Federal Medical Centre', 'Katsina', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (233, 'KATSINA', 'Daura', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (234, 'KATSINA', 'Daura', 'General Hospital', 'Daura, Katsina State', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (235, 'KATSINA', 'Funtua', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (236, 'KATSINA', 'Funtua', 'Khadijat Medical Centre', 'Funtua, Katsina State', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (237, 'KEBBI', '', '', '', '', 1);");
            // The subgroup text differs from the group text only in letter case. Under SQLite's
            // default case-sensitive comparison 'KEBBI' = 'Kebbi' is false, so code cannot match a
            // subgroup against its group text without folding case. The same holds at ids 84, 154,
            // 169, 212, 230, 408 and 453.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (238, 'KEBBI', 'Kebbi', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (239, 'KEBBI', 'Kebbi', 'Alfar Clinic & Maternity', 'Birnin Kebbi,Kebbi', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (240, 'KEBBI', 'Zuru', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (241, 'KEBBI', 'Zuru', 'Martha Bamaiyi Hospital', 'Zuru, Kebbi State', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (242, 'KEBBI', 'Yauri', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (243, 'KEBBI', 'Yauri', 'General Hospital', 'Yauri, Kebbi State', '', 3);");
            // KWARA, ids 244 to 250, holds two subgroups: Ilorin with three entries, ids 246 to
            // 248, and OmuAran with one, id 250.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (244, 'KWARA', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (245, 'KWARA', 'Ilorin', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (246, 'KWARA', 'Ilorin', 'Ola Olu Hospital', 'Murtala Mohammed Way, P.O.Box 188,Ilorin', '031-221447, 220215', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (247, 'KWARA', 'Ilorin', 'Olalomi Hospital', '28, Stadium Road, Ilorin', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (248, 'KWARA', 'Ilorin', 'Omolola Hospital', '26, Murtala Muhammed Way,Ilorin', '08038571138', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (249, 'KWARA', 'OmuAran', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (250, 'KWARA', 'OmuAran', 'Ajisafe Hospital', 'Box 153, Agamo Area, Opp.ECWA Pry Sch,GRA Raod,Omu Aran', '080330795451', 3);");
            // KOGI spans ids 251 to 261 with five subgroups of one entry each, so after its first
            // heading it alternates strictly between a heading row and an entry row: headings at
            // ids 252, 254, 256, 258 and 260.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (251, 'KOGI', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (252, 'KOGI', 'Kabba', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (253, 'KOGI', 'Kabba', 'Medubi Hospital', 'Ipele Junction, Kabba', '08036263416', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (254, 'KOGI', 'Lokoja', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (255, 'KOGI', 'Lokoja', 'Poly Hospital & Maternity Home Ltd', 'Janet Ekundayo Road,P.Obox 151, Lokoja', '058-221839, 08035907473', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (256, 'KOGI', 'Okene', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (257, 'KOGI', 'Okene', 'Welfare Hospital & Maternity', '17, Ikuehi Close, GRA Okene', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (258, 'KOGI', 'Ajaokuta', '', '', '', 2);");
            // The name text here adds a place after a comma, while the entry at id 305 starts with
            // the same words without it. An exact match on name finds only one of the two, while a
            // LIKE prefix search on the shared words finds both.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (259, 'KOGI', 'Ajaokuta', 'Duro Soleye Hospital, Ajaokuta', 'B & B Road, New German Camp P.O.Box 553, Ajaokuta', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (260, 'KOGI', 'Ankpa', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (261, 'KOGI', 'Ankpa', 'Madonna Hospital', '23, Lagos Street, P.O.Box 240, Ankpa', '', 3);");
            // LAGOS is the largest group, ids 262 to 351, ninety rows. Its subgroup texts are
            // lists of areas joined by slashes, several of them long, so a fixed-width display has
            // to wrap or cut them.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (262, 'LAGOS', '', '', '', '', 1);");
            // This subgroup text mixes slashes, hyphens and spaces in one value. Two entries
            // follow it, ids 264 and 265, and an equality filter must reproduce the whole text
            // exactly to reach them.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (263, 'LAGOS', 'Abule Egba/Oko-Oba Ijaye Ojokoro/Alagbado', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (264, 'LAGOS', 'Abule Egba/Oko-Oba Ijaye Ojokoro/Alagbado', 'Lex Medical Centre', '5, Raliat Alabi Street, Off Oguntolu Street, By Texaco Filling Station,Ijaiye Ojokoro', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (265, 'LAGOS', 'Abule Egba/Oko-Oba Ijaye Ojokoro/Alagbado', 'Ayodele Medical Centre', 'No. 1, Ayodele Close, By Adejonwo Street, Off Jonathan Coker Road, By Fagba Junction, Iju.', '01-4817126, 08033191281, 08034025182', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (266, 'LAGOS', 'Agege', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (267, 'LAGOS', 'Agege', 'Betta Hospital', '9-11 Coker Street, Ipaja Road Agege', '', 3);");
            // Seven entries sit under this subgroup, ids 269 to 275. The subgroup text and each
            // address are separate literals, so code must not expect the address to contain any of
            // the places named in the subgroup text.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (268, 'LAGOS', 'Iyana Ipaja/Akonwonjo Gowon Estate', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (269, 'LAGOS', 'Iyana Ipaja/Akonwonjo Gowon Estate', 'Light Hospital', '15, Olumide Onanubi Street, Off Oni, Akowonjo', '01-4923837, 8043732, 08023063306', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (270, 'LAGOS', 'Iyana Ipaja/Akonwonjo Gowon Estate', 'Crystal Specialist Hospital', '148, Akowonjo Road, Egbeda', '01- 4735167, 01-7659382', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (271, 'LAGOS', 'Iyana Ipaja/Akonwonjo Gowon Estate', 'Veta Hospital', '1, Veta Close, Araromi Bus Stop,Abeokuta Expressway, Iyana Ipaja', '01-7647173', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (272, 'LAGOS', 'Iyana Ipaja/Akonwonjo Gowon Estate', 'Talent Specialist Hospital', 'Plot 440, 4th Avenue, Ponle Bus Stop, Gowon Estate,Egbeda', '01-7742368, 01-860259, 08033117605', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (273, 'LAGOS', 'Iyana Ipaja/Akonwonjo Gowon Estate', 'Mucas Hospital', '19 Ogun Str., Adeolu Bus Stop, Dopemu, Agege, Lagos.', '08059106671, 08060123358', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (274, 'LAGOS', 'Iyana Ipaja/Akonwonjo Gowon Estate', 'Westcare Specialist Hospital', '32, Samuel Street, Off Vulcanizer B/Stop, Akowonjo, Lagos', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (275, 'LAGOS', 'Iyana Ipaja/Akonwonjo Gowon Estate', 'Bee Hess Hospital', '155, Akowonjo Road, Akowonjo', '08057217372, 08023119453', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (276, 'LAGOS', 'Anthony/Maryland', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (277, 'LAGOS', 'Anthony/Maryland', 'Royal Rapha Medical Centre', '4, First Avenue, Ismail Estate, Maryland', '01-8115813, 08023198587', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (278, 'LAGOS', 'Anthony/Maryland', 'Gloria Medical Centre', '9, Oladeinde Street, Anthony Villiage', '01-4930186', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (279, 'LAGOS', 'Apapa', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (280, 'LAGOS', 'Apapa', 'Dako Hospital', '185, Muyibi Street, Behinde God Dey Cinema,2nd Benue B/Stop Kirikiri Road, Apapa', '01-5450557, 01-8044425, 08033075786', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (281, 'LAGOS', 'Apapa', 'Iduna Specialist Hospital', '1A, Takoradi Road, Apapa.', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (282, 'LAGOS', 'Apapa', 'St. Louis Hospital', '3, Ado Lane Apapa', '', 3);");
            // Here the doubled quote comes right after the last letter of a word, in the middle of
            // the literal. It still stands for one apostrophe, and the stored name continues after
            // it with a space.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (283, 'LAGOS', 'Apapa', 'All Souls'' Clinics Ltd.', '255, Ojo Road, Suru-Alaba', '01-4713054, 01-8216405, 08033142354', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (284, 'LAGOS', 'Bariga/Akoka/Gbagada', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (285, 'LAGOS', 'Bariga/Akoka/Gbagada', 'Jon Ken Hospital', '20, Shobande Street, off Finbarrs College Road, Akoka', '01-823653, 01-4967829, 01-4704558', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (286, 'LAGOS', 'Bariga/Akoka/Gbagada', 'Aniyun Hospital', 'Femi Aderibigbe Close, Off Diya Street, Ifako Gbagada', '01-4066398', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (287, 'LAGOS', 'Bariga/Akoka/Gbagada', 'R-Jolad Hospital', '1, Akindele Street, Gbagada', '01-7734603, 01-5553041, 0802322311', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (288, 'LAGOS', 'Ebute Metta/Yaba', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (289, 'LAGOS', 'Ebute Metta/Yaba', 'Mount Sinai Hospital', '177/179, Borno Way, Ebute Metta', '01-862710, 01-861239, 01-4713998, 08023156097', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (290, 'LAGOS', 'Ebute Metta/Yaba', 'Gold Cross Hospital, Yaba', '18, Iwaya Road, Yaba', '01-7414146', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (291, 'LAGOS', 'Festac/Mile 2/Amuwo Odofin', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (292, 'LAGOS', 'Festac/Mile 2/Amuwo Odofin', 'Golden Cross Infirmary', '22nd Road, Festac Town', '01-8169618, 07028331169', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (293, 'LAGOS', 'Festac/Mile 2/Amuwo Odofin', 'Emel Hospital', '21 Road, Z Close, Festac Town', '01-4704264, 01-4823545, 08023143356', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (294, 'LAGOS', 'Festac/Mile 2/Amuwo Odofin', 'Amuwo Medical Centre (A.M.C) Ltd', 'Plot 343,House 19, Durbar Road ,Mile 2, Amuwo Odofin', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (295, 'LAGOS', 'Ojo/Alaba', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (296, 'LAGOS', 'Ojo/Alaba', 'Elphy Hospital', '6- Taskforce Rd PPL Bus Stop, Okokomaiko', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (297, 'LAGOS', 'Iju/Ishaga', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (298, 'LAGOS', 'Iju/Ishaga', 'Osuntuyi Medical Centre', '255, Iju Road, Balogun B/Stop, Iju', '01-4819974, 01-4920590, 08023049902', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (299, 'LAGOS', 'Ikeja/Ojodu/Magodo/Ogudu', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (300, 'LAGOS', 'Ikeja/Ojodu/Magodo/Ogudu', 'Eko Hospital', '31, Mobolaji Bank Anthony Way, Ikeja', '01-4900960-9, 01-4978800-9, 08023272777', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (301, 'LAGOS', 'Ikeja/Ojodu/Magodo/Ogudu', 'Motayo Hospital Ltd', '3, Owodunni street, Off Amore Street, Off Toyin, Ikeja', '014962846, 01-4964931, 01-4934831-2', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (302, 'LAGOS', 'Ikeja/Ojodu/Magodo/Ogudu', 'Newgate Hospital Ltd', '84, Ogunnusi Road, Formerly Ogba/Isheri Road, Opp. Millennium Grammar School, Ojodu.', '01-7614921, 08023660244, 08023555476', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (303, 'LAGOS', 'Ikeja/Ojodu/Magodo/Ogudu', 'Solid Rock Hospital', '6, Akinsanya Street, off Ogunnusi Road, Ojodu', '01-5557935, 01-7739431, 08023229973', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (304, 'LAGOS', 'Ikeja/Ojodu/Magodo/Ogudu', 'Blue Cross Hospital', '6, Ijaiye Road, By Ogba Bus Stop, Ogba', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (305, 'LAGOS', 'Ikeja/Ojodu/Magodo/Ogudu', 'Duro Soleye Hospital', '34, Allen Avenue, Ikeja', '01-4970808, 01-4960410, 01-4961849, 01-7919903', 3);");
            // This entry's name text also appears at ids 289, 311, 318 and 345, each under a
            // different subgroup. For this name, subgroup plus name picks out one row. That does
            // not hold in general, as ids 437 to 439 show.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (306, 'LAGOS', 'Ikeja/Ojodu/Magodo/Ogudu', 'Mount Sinai Hospital', '21, Ajao Road, Off Adeniji Jones Avenue By WAHUM B/stop', '01-4930715', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (307, 'LAGOS', 'Ikeja/Ojodu/Magodo/Ogudu', 'Queens Specialist Hospital', '3B, C.M.D. Road, Magodo', '01-7450908, 08028416514', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (308, 'LAGOS', 'Ilasamaja/Mushin/Oshodi Isolo/Okota', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (309, 'LAGOS', 'Ilasamaja/Mushin/Oshodi Isolo/Okota', 'May clinics', 'Doxology House, 24/26 Sadiku Street, Ilasamaja', '01-4522287,01-4524694,01-524332', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (310, 'LAGOS', 'Ilasamaja/Mushin/Oshodi Isolo/Okota', 'Rivet Specialist Hospital', '2/3, Cobham Street, Off Olutosin Ajayi Street, Ajao Estate', '01-8446822, 08026904946', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (311, 'LAGOS', 'Ilasamaja/Mushin/Oshodi Isolo/Okota', 'Mount Sinai Hospital', '32, Olanubi Street, Papa Ajao( Isolo)', '01-8907004, 01-521133', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (312, 'LAGOS', 'Ilasamaja/Mushin/Oshodi Isolo/Okota', 'High Rocks Hospital', '38, Afariogun Street, Off Charity b/Stop, Oshodi', '01-8934980, 08032343130', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (313, 'LAGOS', 'Ilasamaja/Mushin/Oshodi Isolo/Okota', 'Geo- Medical Centre Ltd', '12, Subairu Street, Ladipo B/stop, Sogunle, off Agege Motor Way', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (314, 'LAGOS', 'Ilasamaja/Mushin/Oshodi Isolo/Okota', 'Hillstar Hospital', '98, Palm avenue Mushin', '01-2954692, 01-4527919, 08023076571', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (315, 'LAGOS', 'Ilasamaja/Mushin/Oshodi Isolo/Okota', 'St. Raphaels Hospital', '9, Ago Palace Way, Okota, Isolo', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (316, 'LAGOS', 'Ikotun/Ire Akari/Egbe', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (317, 'LAGOS', 'Ikotun/Ire Akari/Egbe', 'Mount Pisgah Hospital', '104, Isolo Road, Egbe', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (318, 'LAGOS', 'Ikotun/Ire Akari/Egbe', 'Mount Sinai Hospital', '105, Isolo Road, Egbe', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (319, 'LAGOS', 'Ikotun/Ire Akari/Egbe', 'Broad Hospital & Maternity', '17, Fehintola street, Off Isijola Street, Ikotun', '08033290753', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (320, 'LAGOS', 'Ikotun/Ire Akari/Egbe', 'Subol Hospital', '17, Oba Amusa Avenue, Off Ikotun- Idimu Road, Idimu', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (321, 'LAGOS', 'Ketu/ Ojota', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (322, 'LAGOS', 'Ketu/ Ojota', 'De-Vine Hospital', '8, Lawal Street, Off Oregun Bus Stop, Oregun', '01-4974736, 08023209383', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (323, 'LAGOS', 'Ketu/ Ojota', 'Deji Clinic', '5, Doyin Omololu Street,( Off Mr Biggs Junction), Alapere, Ketu', '01-8049070, 08033072123', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (324, 'LAGOS', 'Lagos Island/Ikoyi', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (325, 'LAGOS', 'Lagos Island/Ikoyi', 'St. Nicholas Hospital (Deluxe and Royal Plans Only)', '57, Campbell Street Lagos', '01-7641419, 01-2718691, 08023272777', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (326, 'LAGOS', 'Lagos Island/Ikoyi', 'Gold Cross Hospital', '6, Keffi Street, South West, Ikoyi', '01-7646665, 01-8920525', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (327, 'LAGOS', 'Lagos Island/Ikoyi', 'Divine Medical Centre', '16, Akanbi Danmole Street,Off Ribadu Street,S.W.Ikoyi', '01-8979388, 01-2712528, 08023151133', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (328, 'LAGOS', 'Victoria Island', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (329, 'LAGOS', 'Victoria Island', 'The Roding Medical Centre (Deluxe and Royal Plans Only)', '29B, Olabode George Street,Off Ajose Adeogun Street Victoria Island', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (330, 'LAGOS', 'Lekki/Ajah', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (331, 'LAGOS', 'Lekki/Ajah', 'Germaine Medical Centre', 'Km 63 Lagos-Epe Expressway, Lekki', '01-5555614, 01-7749585, 08033142819', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (332, 'LAGOS', 'Lekki/Ajah', 'Doren Specialist Hospital', '1, Kemfat Road,Thomas Village, Ajah', '01-7748038, 01-8952180', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (333, 'LAGOS', 'Lekki/Ajah', 'The Royal Infirmary Hospital', 'Along badore Road, Lekki- Ajah Road', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (334, 'LAGOS', 'Lekki/Ajah', 'First City Hospital', '17, Bamidele Eletu Road, Osapa, Lekki Peninsula', '01-8170411, 01-8908509', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (335, 'LAGOS', 'Okokomaiko', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (336, 'LAGOS', 'Okokomaiko', 'Kiladejo Hospital & Specialist Clinics', '15, PPL Road, Opp.New Police Station, Badagry Expressway, Okokomaiko', '01-7919094, 08029012406', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (337, 'LAGOS', 'Palm Grove/ Ilupeju', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (338, 'LAGOS', 'Palm Grove/ Ilupeju', 'May Hospital', '20, Sura Mogaji Street, Ilupeju', '01-4960418, 08033044886', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (339, 'LAGOS', 'Palm Grove/ Ilupeju', 'Ultima Medicare Hospital', '3, Cappa Avenue, Palm Grove Estate', '01-7749209, 01-7747150, 01-855215, 01-822849', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (340, 'LAGOS', 'Palm Grove/ Ilupeju', 'Osuntuyi Medical Centre', '9, Alhaji Salisu Street, Off Babs Kazeem Street, By Shomade Street, Obanikoro', '01-8914121', 3);");
            // Surulere's entries run from id 342 to 346, five rows. Like most LAGOS subgroups,
            // this one carries phone values on almost every entry, often with three or more
            // numbers in one slot.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (341, 'LAGOS', 'Surulere', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (342, 'LAGOS', 'Surulere', 'Eko Hospital', '24, Akerele Street, Surulere', '01-4731922, 01-5453955, 08023289643', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (343, 'LAGOS', 'Surulere', 'Olaniba Memorial Hospital', '10A, Olatunde Onimole Street, Aguda', '01-5845034', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (344, 'LAGOS', 'Surulere', 'Smith Medical Centre', '3, Eniyansoro Beyioku Street, Surulere', '01-4726778, 08033017849', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (345, 'LAGOS', 'Surulere', 'Mount Sinai Hospital', '32, Falolu Street, Surulere', '01-4747730, 01-833948', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (346, 'LAGOS', 'Surulere', 'Mercy Thomas Oredugba Hospital', '8, Mogaji Street, By Enitan Street, Aguda', '01-5843744, 01-2666788, 01-2667482', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (347, 'LAGOS', 'Ikorodu', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (348, 'LAGOS', 'Ikorodu', 'Newgate Hospital Ltd', '59, Lagos Road, Ikorodu', '01-4940080, 01-8979761, 08023163155', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (349, 'LAGOS', 'Ikorodu', 'Bolakunmi-Idowu Memorial Centre', '5, Segun Ishola Street,Off Femi Olasanoye Road, Off Isawo Road, Owutu', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (350, 'LAGOS', 'Ikorodu', 'Ikorodu Hospital & Clinic', '9, Muinat Aleje Street, By Afribank, Ikorodu', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (351, 'LAGOS', 'Ikorodu', 'Oak Hospital', '197, Lagos Road, Ikorodu', '', 3);");
            // NASSARAWA, ids 352 to 364, has four subgroups, Lafia, Mararaba, Keffi and Akwanga,
            // and each has exactly two entries.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (352, 'NASSARAWA', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (353, 'NASSARAWA', 'Lafia', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (354, 'NASSARAWA', 'Lafia', 'Sauki Hospital', '51, Shendam Street, Lafia', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (355, 'NASSARAWA', 'Lafia', 'Kowa Hospital, Lafia', 'Jos Road, Lafia', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (356, 'NASSARAWA', 'Mararaba', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (357, 'NASSARAWA', 'Mararaba', 'Adonai Hospital', 'Adonai Close, Km 10 Keffi Road, Mararaba', '', 3);");
            // The doubled quote here is inside the address, not the name, so the escaping rule
            // applies to every text column in these statements.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (358, 'NASSARAWA', 'Mararaba', 'Kings Care Hospital, Mararaba', '2, King''s Care Crescent Beside Royal Dream Hotel,Mararaba', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (359, 'NASSARAWA', 'Keffi', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (360, 'NASSARAWA', 'Keffi', 'Nagari Allah Magani Hospital, Keffi', 'Behind Chief Magistrate Court, Keffi', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (361, 'NASSARAWA', 'Keffi', 'Shukura Medical Centre', 'Keffi- Abuja Road, Keffi, Nasarawa State', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (362, 'NASSARAWA', 'Akwanga', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (363, 'NASSARAWA', 'Akwanga', 'Akwanga Royal Hospital, Akwanga', 'Keffi- Abuja Road, Behind Gwaza Hotel, Akwanga', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (364, 'NASSARAWA', 'Akwanga', 'Our Lady Of Apostle Hospital, Akwanga', 'OLA Hospital, Akwanga', '', 3);");
            // NIGER spans ids 365 to 386. Minna holds eight entries, ids 367 to 374, and Suleja
            // five, ids 376 to 380, while Kontagora, Bida and Kagara hold one each.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (365, 'NIGER', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (366, 'NIGER', 'Minna', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (367, 'NIGER', 'Minna', 'Top Medical Clinic & Maternity', 'Off Paiko Road, P.O.Box 1894, Tunga', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (368, 'NIGER', 'Minna', 'General Hospital', 'Hospital Road, Minna', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (369, 'NIGER', 'Minna', 'Faith Medical Clinic', 'Tunga Low Cost, Minna', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (370, 'NIGER', 'Minna', 'Masol Hospital & Maternity', 'Off Our Lady Of Fatima Church, Nteco Road, Tunga', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (371, 'NIGER', 'Minna', 'Bay Clinic', 'Plot 33, Bay Clinic Road, Tunga Minna', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (372, 'NIGER', 'Minna', 'Unity Clinic', 'Bida Road, Kpakungu,Minna', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (373, 'NIGER', 'Minna', 'Standard Clinic', 'Old Airport Quarters, Minna', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (374, 'NIGER', 'Minna', 'Savanna Hospital', 'Tunga , Minna', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (375, 'NIGER', 'Suleja', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (376, 'NIGER', 'Suleja', 'Liberty Hospital', 'Opp.First Bank, Minna Road, Suleja', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (377, 'NIGER', 'Suleja', 'Citizen Hospital', 'Low Cost, Off Suleiman Barau Road', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (378, 'NIGER', 'Suleja', 'Maraba Hospital', 'Maganda Off Suleiman Barau Road, Suleja', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (379, 'NIGER', 'Suleja', 'General Hospital', 'Suleja', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (380, 'NIGER', 'Suleja', 'Susan Memorial Hospital', 'Uphill Suleja Near Suleja Club, GRA', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (381, 'NIGER', 'Kontagora', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (382, 'NIGER', 'Kontagora', 'Al-Azeez Medical Centre', 'Kontagora', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (383, 'NIGER', 'Bida', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (384, 'NIGER', 'Bida', 'Maraba Hospital', 'Bida', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (385, 'NIGER', 'Kagara', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (386, 'NIGER', 'Kagara', 'General Hospital', 'Kagara', '', 3);");
            // OGUN, ids 387 to 401, has six subgroups: Abeokuta, Ota, Agbara, Sagamu, Ijebu Ode
            // and Ifo. Sagamu has three entries and the rest have one each.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (387, 'OGUN', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (388, 'OGUN', 'Abeokuta', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (389, 'OGUN', 'Abeokuta', 'Mercy Group Hospital', 'Behinde UBA Building Panseke,P.O.Box 2298, Ibara', '039-244205, 244236, 08033255825', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (390, 'OGUN', 'Ota', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (391, 'OGUN', 'Ota', 'Medicare Clinic', '105, Idi-Iroko Road', '8770084, 08035711388', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (392, 'OGUN', 'Agbara', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (393, 'OGUN', 'Agbara', 'Rophe Hospital', '23, Anambra Crescent, Agbara Estate', '08053003030, 08033012528', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (394, 'OGUN', 'Sagamu', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (395, 'OGUN', 'Sagamu', 'Medytop Specialist Hospital', '3, Ejimo Alebiosu Street, Off Ojumele Junction', '', 3);");
            // The phone text puts a label before its second number, so not every comma-separated
            // piece is a plain number. Code that turns pieces into dial actions has to check each
            // one.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (396, 'OGUN', 'Sagamu', 'Ayotola Specialist Hospital', '2, Suraju Odunuga Street,Off Baruwa Street,Sagamu', '037-640644, Fax:037640963', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (397, 'OGUN', 'Sagamu', 'Skylark Hospital', '11/13 Skylark Road, Off Agura, Sagamu', '08033534252', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (398, 'OGUN', 'Ijebu Ode', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (399, 'OGUN', 'Ijebu Ode', 'Femtob Specialist Hospital', '5, Obileye Street, GRA, Ijebu Ode', '07029770461, 017317180', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (400, 'OGUN', 'Ifo', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (401, 'OGUN', 'Ifo', 'Jesus is Love & Power Hospital', 'P.O.Box 75, Alaja Ifo St. Mary''s Catholic Church Ifo', '08033297286', 3);");
            // ONDO, ids 402 to 409, has three subgroups. Akure has two entries, and Ore and Ondo
            // one each. Its 'Ondo' subgroup at id 408 differs from the group text only in case.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (402, 'ONDO', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (403, 'ONDO', 'Akure', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (404, 'ONDO', 'Akure', 'St. John & Mary Hospital', '100, Oshabi Street', '034-242473', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (405, 'ONDO', 'Akure', 'Joe Jane Medical Centre', 'Okejebu Road, Ijapo Estate, Akure', '034-240877', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (406, 'ONDO', 'Ore', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (407, 'ONDO', 'Ore', 'Arif Medical Centre', 'Sabo Main Market, Ore', '08031491455, 08055933088, 08022587818', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (408, 'ONDO', 'Ondo', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (409, 'ONDO', 'Ondo', 'Babalola Medical Centre', '21, Hospital Road, Ondo', '08035049285, 08060039284', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (410, 'OSUN', 'Oshogbo', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (411, 'OSUN', 'Oshogbo', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (412, 'OSUN', 'Oshogbo', 'Onward Specialist Hospital', 'P.O.Box 506, Iwo Road, Okefia', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (413, 'OSUN', 'Ilesa', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (414, 'OSUN', 'Ilesa', 'Adenle Hospital', '7, Oke Ayeso Street,Ilesa', '08038258745', 3);");
            // OYO spans ids 415 to 431. Ibadan has eleven entries, ids 417 to 427, and Oyo Town
            // and Ogbomoso have one each. The subgroup 'Oyo Town' differs from the group text by
            // more than case, so folding case alone does not link them.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (415, 'OYO', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (416, 'OYO', 'Ibadan', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (417, 'OYO', 'Ibadan', 'Lafia Group of Hospital', 'Behind Standard Trust Bank, NNPC Area Abimbola Estate, Apata', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (418, 'OYO', 'Ibadan', 'Teju Specialist Hospital', '8, Alhaji Animashaun Street, Ring Road', '02-2318761', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (419, 'OYO', 'Ibadan', 'Continental Hospital', 'Engr. Adebayo Oshinbowale Close, Elewura B/Stop, Challenge', '02-87138580, 08037268725', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (420, 'OYO', 'Ibadan', 'Alafia Hospital', '72, Adekunle Fajuyi Road, Adamasingba', '02-414374, 02-413892, 02-413898, 08033118352', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (421, 'OYO', 'Ibadan', 'Medical Practiotioner Services Limited', 'Mokola Junction, Ibadan', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (422, 'OYO', 'Ibadan', 'Mobolaji Group Of Hospitals', '43B,Obafemi Awolowo Way, Opp.Spring Bank, Oke Bola, Dugbe,Ibadan', '02-2411149, 08032059066, 08033591937, 08023504660', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (423, 'OYO', 'Ibadan', 'J-Rapha Hospital & Maternity Ltd', '6, Aare Avenue , New Bodija', '08038613304, 02-8725517', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (424, 'OYO', 'Ibadan', 'Molly Specialist Hospital', '6, America Quarters, Yidi Ibadan', '08034110393', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (425, 'OYO', 'Ibadan', 'Adeoto Memorial Hospital', 'Popo Bus Stop, Akobo Ojurin Rad, Akobo', '02-2001134, 08033574749', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (426, 'OYO', 'Ibadan', 'Toun Memorial Specialist Hospital', 'Km 1-2 New Life Road, Ibadan', '02-711332, 08023348931', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (427, 'OYO', 'Ibadan', 'The Vine Hospital & Maternity', 'Plot 10, Block 24, Alaafin Avenue, Oloyole Extension, Ibadan', '08023360154, 08025309188', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (428, 'OYO', 'Oyo Town', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (429, 'OYO', 'Oyo Town', 'Peamark Hospital', 'Alalubosa Area, Oyo', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (430, 'OYO', 'Ogbomoso', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (431, 'OYO', 'Ogbomoso', 'Medical Care', 'Anglican Grammar School Area, Sabo, Ogbomoso', '', 3);");
            // RIVERS runs from id 432 to 451. Port Harcourt has thirteen entries, ids 434 to 446,
            // Oyigbo two, and Bonny one.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (432, 'RIVERS', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (433, 'RIVERS', 'Port Harcourt', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (434, 'RIVERS', 'Port Harcourt', 'St. Martins Hospital', '28B, Flamingo Avenue, Off Arochukwu Street, Rumuomasi', '084-571396', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (435, 'RIVERS', 'Port Harcourt', 'CRI Medi Clinic (Ultra, Deluxe & Royal Plans Only)', '4, Arochukwu St. Off 39, Nzimino St. Amadi Flats, Old GRA P/H', '084-749969, 08090592587', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (436, 'RIVERS', 'Port Harcourt', 'Queen''s Hospital', 'Iwofe Road, Off Wimpey Junction, Mile 4, Port Harcourt', '', 3);");
            // Ids 437, 438 and 439 share group, subgroup and name text and differ only in address,
            // and the same name appears again at id 448 under Oyigbo. A lookup by group, subgroup
            // and name returns three rows here, so code that expects a single match must key on
            // the id or include the address.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (437, 'RIVERS', 'Port Harcourt', 'Lifecare Clinic', '3, Azikwe Street, End Of Waterline Junction-Ikoku B/Stop Diobu, Port Harcourt', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (438, 'RIVERS', 'Port Harcourt', 'Lifecare Clinic', 'Army Children School,Rainbow Town By Mother CAT Junction Trans Amadi', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (439, 'RIVERS', 'Port Harcourt', 'Lifecare Clinic', 'By TAP, Railer Park Busstop Iriebe, P/H', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (440, 'RIVERS', 'Port Harcourt', 'Garrison Clinic', '10,Udom Street, By Hotel Chez Therese', '084-238882, 084-331279', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (441, 'RIVERS', 'Port Harcourt', 'NOBSAMS Hospital', '44, Trans Amadi Road, Oginigba Port Harcourt', '08037960393', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (442, 'RIVERS', 'Port Harcourt', 'Castle Clinic', '7B, Shell Location Road, Rumuodalu,Off 42, Rumuola Road', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (443, 'RIVERS', 'Port Harcourt', 'Seiyefa Clinic', '11, Harold Wilson Drive, Borokiri, Port Harcourt', '08036671688, 08032935202', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (444, 'RIVERS', 'Port Harcourt', 'Maryland Hospital', '300 Aba Expressways, Rumuomasi, Port Harcourt', '084-786446, 08037386424', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (445, 'RIVERS', 'Port Harcourt', 'Ofure Specialist Hospital', 'Port Harcourt', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (446, 'RIVERS', 'Port Harcourt', 'New Mile One Hospital', '15, Emenike Street, Mile One Diobu, P/H', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (447, 'RIVERS', 'Oyigbo', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (448, 'RIVERS', 'Oyigbo', 'Lifecare Clinic', 'Afam Power Station , Oyigbo', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (449, 'RIVERS', 'Oyigbo', 'Divine Grace Hospital', '65B, PH/Aba Expressway, Umuebule, Oyigbo, Port Harcourt', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (450, 'RIVERS', 'Bonny', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (451, 'RIVERS', 'Bonny', 'St. Peters Hospital', '7, King Jaja Street, Bonny Island', '08051612747', 3);");
            // SOKOTO spans ids 452 to 455: a heading, the 'Sokoto' subgroup heading, and two
            // entries.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (452, 'SOKOTO', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (453, 'SOKOTO', 'Sokoto', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (454, 'SOKOTO', 'Sokoto', 'Sokoto Clinic', 'Abdullahi Fodio Road', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (455, 'SOKOTO', 'Sokoto', 'Lafiya Clinic & Health Services', '6, Garba Duba Road, Sokoto', '', 3);");
            // TARABA, ids 456 to 459, has one subgroup with two entries. PLATEAU follows it in id
            // order.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (456, 'TARABA', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (457, 'TARABA', 'Jalingo', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (458, 'TARABA', 'Jalingo', 'Federal Medical Centre', 'Jalingo, Taraba State', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (459, 'TARABA', 'Jalingo', 'Courage Hospital', 'Jalingo, Taraba State', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (460, 'PLATEAU', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (461, 'PLATEAU', 'Jos', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (462, 'PLATEAU', 'Jos', 'Sauki Clinic & Hospital Ltd', '1, Joseph Gomwalk Road, Jos', '', 3);");
            // This name begins with digits. In SQLite's default byte-wise text ordering, digits
            // sort before letters, so an ORDER BY on name within the Jos subgroup, ids 462 to 471,
            // puts this entry first, ahead of the entry at id 462.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (463, 'PLATEAU', 'Jos', '347 Nigeria Airforce Hospital', 'NAF Station,Jos', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (464, 'PLATEAU', 'Jos', 'Pulera Medical Centre', 'Barkin-Ladi', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (465, 'PLATEAU', 'Jos', 'Helpang Medical Centre', 'Barkin-Ladi', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (466, 'PLATEAU', 'Jos', 'Nissi Dominu Hospital', 'Mangu', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (467, 'PLATEAU', 'Jos', 'M & B Hospital', 'Kungiya Rod,Bukuru', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (468, 'PLATEAU', 'Jos', 'Solat Women Hospital', '4A, Kashim Ibrahim Street, Jos', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (469, 'PLATEAU', 'Jos', 'Kauna Hospital', '35, Ahmadu Bello Way, by Rwang Pam Street, Jos', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (470, 'PLATEAU', 'Jos', 'Our Lady of Apostles Hospital', '1, Zaria Bye-Pass, Jos', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (471, 'PLATEAU', 'Jos', 'Bingham University Teaching Hospital (former ECWA Evangel Hospital)23, Zaria Bye-Pass, Jos', '23, Zaria Bye-Pass, Jos', '', 3);");
            // YOBE spans ids 472 to 481 with four subgroups: Damaturu, Gashua and Geidam with one
            // entry each, and Nguru with two, at ids 478 and 479.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (472, 'YOBE', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (473, 'YOBE', 'Damaturu', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (474, 'YOBE', 'Damaturu', 'Ajiko Medical Centre', 'Gashua Road, Damaturu', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (475, 'YOBE', 'Gashua', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (476, 'YOBE', 'Gashua', 'Bade Medical Centre', 'Gashua, Yobe State', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (477, 'YOBE', 'Nguru', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (478, 'YOBE', 'Nguru', 'Federal Medical Centre', 'Federal Medical Centre', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (479, 'YOBE', 'Nguru', 'Salisu Memorial Hospital', 'Nguru, Yobe State', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (480, 'YOBE', 'Geidam', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (481, 'YOBE', 'Geidam', 'General Hospital', 'Geidam, Yobe State', '', 3);");
            // ZAMFARA is the last group heading in id order. Its rows end at id 487, so the row
            // with the highest id does not belong to the group whose heading comes last.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (482, 'ZAMFARA', '', '', '', '', 1);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (483, 'ZAMFARA', 'Gusau', '', '', '', 2);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (484, 'ZAMFARA', 'Gusau', 'Poly Medical & Diagnostic Centre', 'Mortgage Area, P.O.Box 455, Gusau Zamfara', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (485, 'ZAMFARA', 'Gusau', 'Daula Hospital', 'Gusau', '', 3);");
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (486, 'ZAMFARA', 'Kaura Namoda', '', '', '', 2);");
            // For ids 1 to 487, a row's group text equals that of the nearest level-1 row at or
            // before it in id order. A reader walking rows by id can therefore track the current
            // group from the headings alone. The next row, id 488, is the one where that walk and
            // the row's own group text disagree.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (487, 'ZAMFARA', 'Kaura Namoda', 'Niima Clinic', 'Kaura Namoda', '', 3);");
            // Last row, id 488. Ids run without gaps from 1, and each id equals the row's position
            // in this list. Each group's rows form one unbroken run of ids, but for this entry
            // under the 'Azare' heading (92). A new entry appended here takes id 489 and, in id
            // order, lands last whatever its group. Keeping it inside its group's run
            // means giving it an id in that range and moving every later id up by one. For
            // example, a new 'Aba' entry at id 9 pushes the 'Umuahia' heading from 9 to 10 and the
            // last row from 488 to 489.
            db.execSQL("INSERT INTO "+TABLE_HOSPITAL_ITEM+" VALUES (488, 'BAUCHI', 'Azare', 'Federal Medical Centre', 'Azare, Bauchi State', '', 3);");
        }
}
