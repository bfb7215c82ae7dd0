/*
 * Holds a flat table of named integer values as public static fields on an abstract class that
 * nothing here instantiates, so callers read them by name. The fields are not final, so an
 * assignment anywhere changes the value every later reader sees.
 */
package unnamed;

public abstract class ButtonIconIds {
    /**
     * Values run consecutively in the text sort order of the names, not in the order of the
     * numeric suffix: button_icon_1 is 2131231121, button_icon_10 is 2131231122, button_icon_100
     * is 2131231123, and button_icon_2 is only reached at 2131231222. So button_icon_n plus one is
     * not button_icon_n+1, and any lookup must go through the field itself, never through
     * arithmetic on an index.
     */
    public static int button_icon_1 = 2131231121;
    public static int button_icon_2 = 2131231222;
    public static int button_icon_3 = 2131231233;
    public static int button_icon_4 = 2131231244;
    public static int button_icon_5 = 2131231255;
    public static int button_icon_6 = 2131231266;
    public static int button_icon_7 = 2131231277;
    public static int button_icon_8 = 2131231288;
    public static int button_icon_9 = 2131231299;
    /**
     * Follows button_icon_1 by one because "10" sorts directly after "1" as text.
     */
    public static int button_icon_10 = 2131231122;
    public static int button_icon_11 = 2131231133;
    public static int button_icon_12 = 2131231144;
    public static int button_icon_13 = 2131231155;
    public static int button_icon_14 = 2131231166;
    public static int button_icon_15 = 2131231177;
    public static int button_icon_16 = 2131231188;
    public static int button_icon_17 = 2131231199;
    public static int button_icon_18 = 2131231210;
    /**
     * button_icon_19 is 2131231221 and button_icon_2 is 2131231222, since every name from 190
     * upward is absent and "19" sorts just before "2".
     */
    public static int button_icon_19 = 2131231221;
    public static int button_icon_20 = 2131231223;
    public static int button_icon_21 = 2131231224;
    public static int button_icon_22 = 2131231225;
    public static int button_icon_23 = 2131231226;
    public static int button_icon_24 = 2131231227;
    public static int button_icon_25 = 2131231228;
    public static int button_icon_26 = 2131231229;
    public static int button_icon_27 = 2131231230;
    public static int button_icon_28 = 2131231231;
    public static int button_icon_29 = 2131231232;
    public static int button_icon_30 = 2131231234;
    public static int button_icon_31 = 2131231235;
    public static int button_icon_32 = 2131231236;
    public static int button_icon_33 = 2131231237;
    public static int button_icon_34 = 2131231238;
    public static int button_icon_35 = 2131231239;
    public static int button_icon_36 = 2131231240;
    public static int button_icon_37 = 2131231241;
    public static int button_icon_38 = 2131231242;
    public static int button_icon_39 = 2131231243;
    public static int button_icon_40 = 2131231245;
    public static int button_icon_41 = 2131231246;
    public static int button_icon_42 = 2131231247;
    public static int button_icon_43 = 2131231248;
    public static int button_icon_44 = 2131231249;
    public static int button_icon_45 = 2131231250;
    public static int button_icon_46 = 2131231251;
    public static int button_icon_47 = 2131231252;
    public static int button_icon_48 = 2131231253;
    public static int button_icon_49 = 2131231254;
    public static int button_icon_50 = 2131231256;
    public static int button_icon_51 = 2131231257;
    public static int button_icon_52 = 2131231258;
    public static int button_icon_53 = 2131231259;
    public static int button_icon_54 = 2131231260;
    public static int button_icon_55 = 2131231261;
    public static int button_icon_56 = 2131231262;
    public static int button_icon_57 = 2131231263;
    public static int button_icon_58 = 2131231264;
    public static int button_icon_59 = 2131231265;
    public static int button_icon_60 = 2131231267;
    public static int button_icon_61 = 2131231268;
    public static int button_icon_62 = 2131231269;
    public static int button_icon_63 = 2131231270;
    public static int button_icon_64 = 2131231271;
    public static int button_icon_65 = 2131231272;
    public static int button_icon_66 = 2131231273;
    public static int button_icon_67 = 2131231274;
    public static int button_icon_68 = 2131231275;
    public static int button_icon_69 = 2131231276;
    public static int button_icon_70 = 2131231278;
    public static int button_icon_71 = 2131231279;
    public static int button_icon_72 = 2131231280;
    public static int button_icon_73 = 2131231281;
    public static int button_icon_74 = 2131231282;
    public static int button_icon_75 = 2131231283;
    public static int button_icon_76 = 2131231284;
    public static int button_icon_77 = 2131231285;
    public static int button_icon_78 = 2131231286;
    public static int button_icon_79 = 2131231287;
    public static int button_icon_80 = 2131231289;
    public static int button_icon_81 = 2131231290;
    public static int button_icon_82 = 2131231291;
    public static int button_icon_83 = 2131231292;
    public static int button_icon_84 = 2131231293;
    public static int button_icon_85 = 2131231294;
    public static int button_icon_86 = 2131231295;
    public static int button_icon_87 = 2131231296;
    public static int button_icon_88 = 2131231297;
    public static int button_icon_89 = 2131231298;
    public static int button_icon_90 = 2131231300;
    public static int button_icon_91 = 2131231301;
    public static int button_icon_92 = 2131231302;
    public static int button_icon_93 = 2131231303;
    public static int button_icon_94 = 2131231304;
    public static int button_icon_95 = 2131231305;
    public static int button_icon_96 = 2131231306;
    public static int button_icon_97 = 2131231307;
    public static int button_icon_98 = 2131231308;
    public static int button_icon_99 = 2131231309;
    /**
     * Starts the three-digit run that sits between button_icon_10 and button_icon_11:
     * button_icon_100 to button_icon_109 take 2131231123 to 2131231132, and button_icon_11 follows
     * at 2131231133.
     */
    public static int button_icon_100 = 2131231123;
    public static int button_icon_101 = 2131231124;
    public static int button_icon_102 = 2131231125;
    public static int button_icon_103 = 2131231126;
    public static int button_icon_104 = 2131231127;
    public static int button_icon_105 = 2131231128;
    public static int button_icon_106 = 2131231129;
    public static int button_icon_107 = 2131231130;
    public static int button_icon_108 = 2131231131;
    public static int button_icon_109 = 2131231132;
    public static int button_icon_110 = 2131231134;
    public static int button_icon_111 = 2131231135;
    public static int button_icon_112 = 2131231136;
    public static int button_icon_113 = 2131231137;
    public static int button_icon_114 = 2131231138;
    public static int button_icon_115 = 2131231139;
    public static int button_icon_116 = 2131231140;
    public static int button_icon_117 = 2131231141;
    public static int button_icon_118 = 2131231142;
    public static int button_icon_119 = 2131231143;
    public static int button_icon_120 = 2131231145;
    public static int button_icon_121 = 2131231146;
    public static int button_icon_122 = 2131231147;
    public static int button_icon_123 = 2131231148;
    public static int button_icon_124 = 2131231149;
    public static int button_icon_125 = 2131231150;
    public static int button_icon_126 = 2131231151;
    public static int button_icon_127 = 2131231152;
    public static int button_icon_128 = 2131231153;
    public static int button_icon_129 = 2131231154;
    public static int button_icon_130 = 2131231156;
    public static int button_icon_131 = 2131231157;
    public static int button_icon_132 = 2131231158;
    public static int button_icon_133 = 2131231159;
    public static int button_icon_134 = 2131231160;
    public static int button_icon_135 = 2131231161;
    public static int button_icon_136 = 2131231162;
    public static int button_icon_137 = 2131231163;
    public static int button_icon_138 = 2131231164;
    public static int button_icon_139 = 2131231165;
    public static int button_icon_140 = 2131231167;
    public static int button_icon_141 = 2131231168;
    public static int button_icon_142 = 2131231169;
    public static int button_icon_143 = 2131231170;
    public static int button_icon_144 = 2131231171;
    public static int button_icon_145 = 2131231172;
    public static int button_icon_146 = 2131231173;
    public static int button_icon_147 = 2131231174;
    public static int button_icon_148 = 2131231175;
    public static int button_icon_149 = 2131231176;
    public static int button_icon_150 = 2131231178;
    public static int button_icon_151 = 2131231179;
    public static int button_icon_152 = 2131231180;
    public static int button_icon_153 = 2131231181;
    public static int button_icon_154 = 2131231182;
    public static int button_icon_155 = 2131231183;
    public static int button_icon_156 = 2131231184;
    public static int button_icon_157 = 2131231185;
    public static int button_icon_158 = 2131231186;
    public static int button_icon_159 = 2131231187;
    public static int button_icon_160 = 2131231189;
    public static int button_icon_161 = 2131231190;
    public static int button_icon_162 = 2131231191;
    public static int button_icon_163 = 2131231192;
    public static int button_icon_164 = 2131231193;
    public static int button_icon_165 = 2131231194;
    public static int button_icon_166 = 2131231195;
    public static int button_icon_167 = 2131231196;
    public static int button_icon_168 = 2131231197;
    public static int button_icon_169 = 2131231198;
    public static int button_icon_170 = 2131231200;
    public static int button_icon_171 = 2131231201;
    public static int button_icon_172 = 2131231202;
    public static int button_icon_173 = 2131231203;
    public static int button_icon_174 = 2131231204;
    public static int button_icon_175 = 2131231205;
    public static int button_icon_176 = 2131231206;
    public static int button_icon_177 = 2131231207;
    public static int button_icon_178 = 2131231208;
    public static int button_icon_179 = 2131231209;
    /**
     * button_icon_189 at 2131231220 is the last three-digit name. The numbered names cover
     * 2131231121 through 2131231309 with no gaps.
     */
    public static int button_icon_180 = 2131231211;
    public static int button_icon_181 = 2131231212;
    public static int button_icon_182 = 2131231213;
    public static int button_icon_183 = 2131231214;
    public static int button_icon_184 = 2131231215;
    public static int button_icon_185 = 2131231216;
    public static int button_icon_186 = 2131231217;
    public static int button_icon_187 = 2131231218;
    public static int button_icon_188 = 2131231219;
    public static int button_icon_189 = 2131231220;
    /**
     * The named entries continue the same sequence: the letters after the prefix sort after every
     * digit, so button_icon_battery_status follows button_icon_99 at 2131231310, and the rest run
     * alphabetically up to button_icon_transparent at 2131231317.
     */
    public static int button_icon_battery_status = 2131231310;
    public static int button_icon_battery_temperature = 2131231311;
    public static int button_icon_cat = 2131231312;
    public static int button_icon_dog = 2131231313;
    public static int button_icon_memory_usage = 2131231314;
    public static int button_icon_network_speed = 2131231315;
    public static int button_icon_photo_48 = 2131231316;
    public static int button_icon_transparent = 2131231317;
    /**
     * These three use a different prefix and are not contiguous with the button_icon block or with
     * each other beyond the first two, so nothing can be computed from their neighbours.
     */
    public static int ic_create_horizontal_bar = 2131231651;
    public static int ic_create_vertical_bar = 2131231652;
    public static int ic_launcher_pure_foreground = 2131231747;
}
