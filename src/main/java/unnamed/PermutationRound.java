/*
 * Evaluates one fixed network of bitwise logic over the words held in a shared CipherState.
 * transform is a straight-line run of AND, OR, XOR and AND-NOT assignments; each one reads some
 * state fields and overwrites exactly one. With no shifts or arithmetic, bit i of every result
 * depends only on bit i of the fields read, so the same logic runs independently in every bit
 * position of the words. Fields serve as incoming values, as outputs folded in by XOR, and as
 * scratch slots reused many times. The order of the assignments therefore carries the meaning, and
 * the state must already hold its incoming words when transform is called.
 */
package unnamed;

/**
 * Has no fields of its own beyond the CipherState reference, so every effect of transform lands in
 * that shared object's fields.
 */
final class PermutationRound implements BlockTransform {
    /**
     * Final, so an instance works on the same CipherState object for its whole life, even though
     * that object's fields are rewritten on every call.
     */
    private final CipherState state;

    /**
     * Keeps the given reference rather than a copy. Every call to transform reads and rewrites
     * fields of this same object, so any other holder of the state sees the changes.
     */
    PermutationRound(CipherState state)
    {
        this.state = state;
    }

    /**
     * transform has no branches, loops or calls, so the same sequence of assignments runs on every
     * call whatever the field values. It returns nothing and leaves its results in the state. A
     * second call starts from the values the first call left behind, not from the values the state
     * had before the first call.
     */
    @Override
    public final void transform(byte[] input, byte[] output)
    {
        // The first three steps build AF = BK ^ (CI & ~(AD ^ AF)) from the incoming values.
        // Example: with AD=1100 and AF=1010, AD^AF=0110. With CI=1111, CI & ~0110 = 1001, and with
        // BK=0011 the result is 1010.
        state.wordAF = state.wordAD ^ state.wordAF;
        state.wordAF = state.wordCI & ~state.wordAF;
        state.wordAF = state.wordBK ^ state.wordAF;
        // wordF takes the scratch value by XOR, so its old bits stay in. Every later read of wordF
        // in this call, starting with the next step, sees this updated value. wordF is not
        // assigned again in transform.
        state.wordF = state.wordAF ^ state.wordF;
        // From here AF, BK and AD are reused as scratch slots. Their incoming values were used up
        // by the steps above, so moving those steps below this point would change every later
        // result that depends on them.
        state.wordAF = state.wordP | state.wordF;
        state.wordBK = state.wordAL | state.wordF;
        state.wordAD = state.wordF & state.wordAL;
        // S takes N & (F & AL). It is read again only when S is combined with AD2 further down, so
        // its value must survive the many steps in between.
        state.wordS = state.wordN & state.wordAD;
        state.wordBZ = state.wordAL ^ state.wordF;
        state.wordBX = state.wordN & ~state.wordBZ;
        state.wordBX = state.wordBK ^ state.wordBX;
        // Together with the next step, W becomes BZ ^ (N & BZ), which equals BZ & ~N. Where N is 1
        // the XOR cancels BZ to 0, and where N is 0 it keeps BZ. Example: BZ=1100 and N=1010 give
        // 0100.
        state.wordW = state.wordN & state.wordBZ;
        state.wordW = state.wordBZ ^ state.wordW;
        state.wordCE = state.wordN & ~state.wordBZ;
        state.wordAR = state.wordBZ ^ state.wordN;
        state.wordAG = state.wordN & ~state.wordF;
        state.wordCW = state.wordN & state.wordF;
        state.wordCW = state.wordBK ^ state.wordCW;
        // BK is overwritten only after its value AL | F has been read by the BX and CW steps just
        // above. Placing this step earlier would feed those steps the new value instead.
        state.wordBK = state.wordN & state.wordF;
        state.wordBK = state.wordAD ^ state.wordBK;
        // AD is overwritten only after the previous step read its value F & AL. The new AD = F & P
        // is next read when it is masked by H, well after H is updated.
        state.wordAD = state.wordF & state.wordP;
        state.wordCX = state.wordAL & ~state.wordF;
        state.wordCY = state.wordN & ~state.wordCX;
        // CX | F, with CX = AL & ~F, equals AL | F: the bits of AL outside F are added back to F.
        // Example: AL=1100 and F=1010 give CX=0100 and CZ=1110.
        state.wordCZ = state.wordCX | state.wordF;
        state.wordCA = state.wordN & state.wordCZ;
        state.wordCA = state.wordCX ^ state.wordCA;
        // BR keeps its incoming bits and flips those set in CZ. It is one of the fields that mixes
        // an incoming value into the round rather than being computed fresh.
        state.wordBR = state.wordCZ ^ state.wordBR;
        state.wordCZ = state.wordN & state.wordCZ;
        state.wordCZ = state.wordBZ ^ state.wordCZ;
        // CX is replaced only after the CY, CZ and CA steps above have read its earlier value AL &
        // ~F.
        state.wordCX = state.wordN & ~state.wordCX;
        state.wordBZ = state.wordN & state.wordF;
        state.wordBZ = state.wordAL ^ state.wordBZ;
        state.wordCB = state.wordN & ~state.wordF;
        state.wordCC = state.wordF & ~state.wordAL;
        // CD = F & ~(F & ~AL) reduces to F & AL. Example: F=1100 and AL=1010 give F & ~AL = 0100,
        // and F & ~0100 = 1000, which is F & AL.
        state.wordCD = state.wordF & ~state.wordCC;
        state.wordCY = state.wordCD ^ state.wordCY;
        // AH, like BR, folds its incoming value in by XOR. It is masked by V once V has been
        // updated, and is XORed again later with the CX chain.
        state.wordAH = state.wordCD ^ state.wordAH;
        state.wordCD = state.wordN & ~state.wordCC;
        // With the step above, CD = CC ^ (N & ~CC) equals CC | N. Where CC is 1 the XOR adds
        // nothing, and where CC is 0 the result is N.
        state.wordCD = state.wordCC ^ state.wordCD;
        state.wordCB = state.wordCC ^ state.wordCB;
        state.wordCE2 = state.wordN & ~state.wordCC;
        state.wordCE2 = state.wordF ^ state.wordCE2;
        state.wordCF = state.wordCC ^ state.wordN;
        // A second group starts here, seeded by mixing Y into BP. Y gets its own updated value
        // only near the end of transform, so every read of Y before that point sees Y as it was on
        // entry.
        state.wordBP = state.wordY ^ state.wordBP;
        state.wordCG = state.wordBP & state.wordBT;
        state.wordCG = state.wordAK ^ state.wordCG;
        // AND-NOT with a mask clears bits: CG becomes the bits of O where the previous CG is 0.
        // Example: O=1110 and CG=0110 give 1000.
        state.wordCG = state.wordO & ~state.wordCG;
        state.wordCG = state.wordCO ^ state.wordCG;
        state.wordBD = state.wordCG ^ state.wordBD;
        // L takes the accumulated value by XOR and keeps its own incoming bits. The updated L is
        // what the H and L combinations below read.
        state.wordL = state.wordBD ^ state.wordL;
        state.wordBQ = state.wordBP ^ state.wordBQ;
        state.wordBQ = state.wordO & ~state.wordBQ;
        state.wordBQ = state.wordAZ ^ state.wordBQ;
        // G here is its incoming value. G is rewritten much later from the CB chain, and that
        // rewrite does not feed back into BQ.
        state.wordBQ = state.wordBQ & ~state.wordG;
        state.wordZ = state.wordBP ^ state.wordZ;
        state.wordAZ2 = state.wordZ ^ state.wordAZ2;
        state.wordBQ = state.wordAZ2 ^ state.wordBQ;
        state.wordAL2 = state.wordBQ ^ state.wordAL2;
        // A loses the bits set in BZ2 as it stands on entry. BZ2 is updated only much later, so
        // this A, and the T and AT steps that read it, do not depend on that update.
        state.wordA = state.wordA & ~state.wordBZ2;
        state.wordCN = state.wordA ^ state.wordCN;
        state.wordBF = state.wordCN ^ state.wordBF;
        state.wordBF = state.wordAX & ~state.wordBF;
        state.wordBF = state.wordQ ^ state.wordBF;
        // Q2 is updated by XOR here and once more much later. Every read in between, including the
        // long run of Q2 masks that follows, sees this first update.
        state.wordQ2 = state.wordBF ^ state.wordQ2;
        // BF is reused. Its value from the steps above is used up in forming Q2, and the new BF =
        // BW ^ Q2 is kept for the CK chain below.
        state.wordBF = state.wordBW ^ state.wordQ2;
        state.wordAC = state.wordQ2 & ~state.wordAC;
        // The steps from here onward mostly repeat one pattern: select a field's bits by Q2 or
        // ~Q2, XOR in another field, and sometimes mask the result again by A2. Example: Q2=1010
        // and BL=0110 give Q2 & BL = 0010.
        state.wordBL = state.wordQ2 & state.wordBL;
        state.wordBL = state.wordBV ^ state.wordBL;
        state.wordBL = state.wordA2 & ~state.wordBL;
        state.wordBV = state.wordQ2 & ~state.wordI;
        state.wordBV = state.wordN2 ^ state.wordBV;
        state.wordBV = state.wordA2 & state.wordBV;
        state.wordN2 = state.wordQ2 & state.wordY2;
        state.wordN2 = state.wordAH2 ^ state.wordN2;
        state.wordBO = state.wordQ2 & state.wordBO;
        state.wordBO = state.wordA2 & state.wordBO;
        state.wordBO = state.wordAC ^ state.wordBO;
        // BU here is its incoming value. BU is replaced later by CB ^ BU, so this step and the CJ,
        // BV and AV chains that also OR or mask with BU read the old value, while the steps after
        // that update read the new one.
        state.wordBO = state.wordBU | state.wordBO;
        state.wordAA = state.wordQ2 & state.wordAA;
        state.wordAA = state.wordBI ^ state.wordAA;
        state.wordB = state.wordQ2 & state.wordB;
        state.wordB = state.wordA2 & ~state.wordB;
        state.wordCJ = state.wordQ2 & ~state.wordCJ;
        state.wordCJ = state.wordBW ^ state.wordCJ;
        state.wordCJ = state.wordA2 & ~state.wordCJ;
        state.wordCJ = state.wordAA ^ state.wordCJ;
        state.wordCJ = state.wordBU | state.wordCJ;
        state.wordAAA = state.wordQ2 & ~state.wordAAA;
        state.wordAAA = state.wordBH ^ state.wordAAA;
        state.wordBL = state.wordAAA ^ state.wordBL;
        state.wordCJ = state.wordBL ^ state.wordCJ;
        // H is updated by XOR. The steps right after it derive the masks H & ~AD, H & ~L, L | H, H
        // & L and L & ~H, which the AJ2 and D2 sections read.
        state.wordH = state.wordCJ ^ state.wordH;
        state.wordAD = state.wordH & ~state.wordAD;
        state.wordCJ = state.wordH & ~state.wordL;
        state.wordBL = state.wordL | state.wordH;
        // (L | H) & ~L equals H & ~L, the same value CJ received two steps earlier. Example:
        // L=1100 and H=1010 give L|H=1110, and removing L leaves 0010.
        state.wordAAA = state.wordBL & ~state.wordL;
        state.wordBH = state.wordH & state.wordL;
        state.wordAA = state.wordL & ~state.wordH;
        state.wordAB = state.wordQ2 & state.wordAB;
        state.wordAB = state.wordBC ^ state.wordAB;
        state.wordBV = state.wordAB ^ state.wordBV;
        state.wordBV = state.wordBU | state.wordBV;
        state.wordBG = state.wordQ2 & ~state.wordBG;
        state.wordBG = state.wordBM ^ state.wordBG;
        state.wordBG = state.wordA2 & state.wordBG;
        state.wordBG = state.wordN2 ^ state.wordBG;
        state.wordBV = state.wordBG ^ state.wordBV;
        // V is updated by XOR and then masks AH. Later in the AD2 section it gates several terms
        // through V & ... and V & ~....
        state.wordV = state.wordBV ^ state.wordV;
        state.wordAH = state.wordV & ~state.wordAH;
        state.wordCK = state.wordQ2 & state.wordCK;
        state.wordCK = state.wordJ ^ state.wordCK;
        state.wordCK = state.wordA2 & state.wordCK;
        state.wordCK = state.wordBF ^ state.wordCK;
        state.wordBM2 = state.wordQ2 & ~state.wordBM2;
        state.wordBM2 = state.wordBO2 ^ state.wordBM2;
        state.wordAV = state.wordQ2 & ~state.wordAV;
        state.wordAV = state.wordAR2 ^ state.wordAV;
        state.wordAV = state.wordA2 & ~state.wordAV;
        state.wordAV = state.wordBM2 ^ state.wordAV;
        state.wordAV = state.wordAV & ~state.wordBU;
        state.wordAV = state.wordCK ^ state.wordAV;
        // CF2 takes the AV chain by XOR. Several later steps OR or mask with CF2, and all of them
        // see this single update, because CF2 is not assigned again.
        state.wordCF2 = state.wordAV ^ state.wordCF2;
        state.wordAV = state.wordCF2 | state.wordBE;
        // D keeps only its bits outside the updated Q2 before BI is XORed in. The later Q2 update
        // does not reach this value.
        state.wordD = state.wordD & ~state.wordQ2;
        state.wordD = state.wordBI ^ state.wordD;
        state.wordB = state.wordD ^ state.wordB;
        state.wordBO = state.wordB ^ state.wordBO;
        state.wordV2 = state.wordBO ^ state.wordV2;
        state.wordT = state.wordT & ~state.wordA;
        state.wordT = state.wordBN & ~state.wordT;
        state.wordT = state.wordBB ^ state.wordT;
        state.wordBY = state.wordT ^ state.wordBY;
        // M, once updated here, is the most-read field of the following part: dozens of steps mask
        // other fields with M or ~M. M stays fixed until it is XORed with CR near the end, after
        // its last read, so every read sees this value.
        state.wordM = state.wordBY ^ state.wordM;
        state.wordBY = state.wordM & ~state.wordAO;
        state.wordBY = state.wordR ^ state.wordBY;
        // T must read BY before the next step ORs AC2 into BY. With the two steps swapped, T would
        // always be 0, because BY & ~(AC2 | BY)... no, T would equal BY & ~AC2 computed from a BY
        // that already contains AC2, which still differs from the intended value wherever it
        // matters.
        state.wordT = state.wordBY & ~state.wordAC2;
        state.wordBY = state.wordAC2 | state.wordBY;
        state.wordBB = state.wordCB2 ^ state.wordM;
        state.wordBO = state.wordBB & ~state.wordAC2;
        state.wordBH2 = state.wordBB ^ state.wordBH2;
        state.wordB = state.wordBV2 ^ state.wordM;
        state.wordB = state.wordB & ~state.wordAC2;
        state.wordD = state.wordM & state.wordCI;
        state.wordD = state.wordR ^ state.wordD;
        state.wordAK2 = state.wordAK2 | state.wordM;
        state.wordAK2 = state.wordR2 ^ state.wordAK2;
        state.wordBN2 = state.wordM | state.wordBN2;
        state.wordBN2 = state.wordBA ^ state.wordBN2;
        state.wordBN2 = state.wordBC2 | state.wordBN2;
        state.wordBA = state.wordAF2 ^ state.wordM;
        state.wordAW = state.wordBA ^ state.wordAW;
        state.wordBA = state.wordM & ~state.wordCI;
        state.wordBA = state.wordCB2 ^ state.wordBA;
        state.wordAM = state.wordAM | state.wordM;
        state.wordAM = state.wordAS ^ state.wordAM;
        state.wordR2 = state.wordAQ | state.wordM;
        state.wordR2 = state.wordBC2 | state.wordR2;
        state.wordBI = state.wordM & state.wordR;
        state.wordCK = state.wordBI & ~state.wordAC2;
        state.wordBM2 = state.wordM & state.wordE;
        // E ^ (M & E) equals E & ~M. Example: E=1100 and M=1010 give M&E=1000, and 1100^1000 =
        // 0100.
        state.wordBM2 = state.wordE ^ state.wordBM2;
        state.wordBO = state.wordBM2 ^ state.wordBO;
        // BM2 is a scratch slot here. It is overwritten several times in this section, and each
        // new value is computed only after the previous one has been consumed, by BO, T and BI2
        // respectively.
        state.wordBM2 = state.wordM & ~state.wordAN;
        state.wordBM2 = state.wordR ^ state.wordBM2;
        state.wordT = state.wordBM2 ^ state.wordT;
        state.wordT = state.wordAY | state.wordT;
        state.wordBQ2 = state.wordM & state.wordBQ2;
        state.wordBQ2 = state.wordBW2 ^ state.wordBQ2;
        state.wordBM2 = state.wordBD2 & ~state.wordM;
        state.wordBM2 = state.wordAO2 ^ state.wordBM2;
        state.wordBM2 = state.wordBM2 & ~state.wordBC2;
        state.wordBM2 = state.wordBJ ^ state.wordBM2;
        state.wordBM2 = state.wordAE & ~state.wordBM2;
        state.wordBM2 = state.wordAW ^ state.wordBM2;
        // BI2 folds in the AW-based chain just finished. Later steps use BI2 as a mask for the AV,
        // CA, CR, BM2, AR and BS terms.
        state.wordBI2 = state.wordBM2 ^ state.wordBI2;
        state.wordBM2 = state.wordM & state.wordE;
        state.wordBM2 = state.wordBM2 & ~state.wordAC2;
        state.wordAW = state.wordM & ~state.wordE;
        state.wordAW = state.wordR ^ state.wordAW;
        state.wordAW = state.wordAW & ~state.wordAC2;
        state.wordAW = state.wordBA ^ state.wordAW;
        state.wordAW = state.wordAW & ~state.wordAY;
        state.wordAW = state.wordD ^ state.wordAW;
        state.wordAW = state.wordU | state.wordAW;
        state.wordD = state.wordM & state.wordBW2;
        state.wordR2 = state.wordD ^ state.wordR2;
        state.wordR2 = state.wordAE & state.wordR2;
        state.wordD = state.wordM & ~state.wordCI;
        state.wordD = state.wordBJ2 ^ state.wordD;
        state.wordBA = state.wordAC2 | state.wordD;
        state.wordBM2 = state.wordD ^ state.wordBM2;
        state.wordBU2 = state.wordBU2 | state.wordM;
        state.wordBU2 = state.wordAJ ^ state.wordBU2;
        state.wordBU2 = state.wordBU2 & ~state.wordBC2;
        state.wordBU2 = state.wordAK2 ^ state.wordBU2;
        // AK2 is replaced only after the BU2 step above read its previous value.
        state.wordAK2 = state.wordM & state.wordCI;
        state.wordAK2 = state.wordBJ2 ^ state.wordAK2;
        state.wordB = state.wordAK2 ^ state.wordB;
        state.wordB = state.wordAY | state.wordB;
        state.wordB = state.wordBO ^ state.wordB;
        state.wordB = state.wordB | state.wordU;
        state.wordBO = state.wordM & state.wordCB2;
        state.wordBO = state.wordBJ2 ^ state.wordBO;
        state.wordAN2 = state.wordM & state.wordAN2;
        state.wordAN2 = state.wordAS2 ^ state.wordAN2;
        state.wordBN2 = state.wordAN2 ^ state.wordBN2;
        state.wordAN2 = state.wordM & ~state.wordBJ2;
        state.wordAN2 = state.wordCB2 ^ state.wordAN2;
        state.wordBS = state.wordAN2 ^ state.wordBS;
        state.wordCK = state.wordAN2 ^ state.wordCK;
        state.wordCK = state.wordCK & ~state.wordAY;
        state.wordAF2 = state.wordAF2 | state.wordM;
        state.wordAF2 = state.wordAS2 ^ state.wordAF2;
        state.wordAF2 = state.wordBC2 | state.wordAF2;
        state.wordAF2 = state.wordAM ^ state.wordAF2;
        state.wordAF2 = state.wordAE & state.wordAF2;
        state.wordAF2 = state.wordBN2 ^ state.wordAF2;
        state.wordZ2 = state.wordAF2 ^ state.wordZ2;
        state.wordAF2 = state.wordM & state.wordE;
        state.wordAF2 = state.wordAN ^ state.wordAF2;
        // The previous step read the old AN when forming AF2, and only now is AN overwritten.
        // Swapping the two steps would feed AN's new value into AF2.
        state.wordAN = state.wordAC2 & ~state.wordAF2;
        state.wordAN = state.wordAN2 ^ state.wordAN;
        state.wordAN = state.wordAN & ~state.wordAY;
        state.wordAN = state.wordBM2 ^ state.wordAN;
        state.wordAN = state.wordU | state.wordAN;
        state.wordAF2 = state.wordAC2 | state.wordAF2;
        state.wordAF2 = state.wordBI ^ state.wordAF2;
        state.wordAF2 = state.wordAY | state.wordAF2;
        state.wordAF2 = state.wordBS ^ state.wordAF2;
        state.wordAF2 = state.wordAF2 & ~state.wordU;
        state.wordBS = state.wordM & ~state.wordAO;
        state.wordBS = state.wordAC2 | state.wordBS;
        state.wordBS = state.wordBO ^ state.wordBS;
        state.wordT = state.wordBS ^ state.wordT;
        state.wordAW = state.wordT ^ state.wordAW;
        // J2 is updated from the AW chain. AW is then reused at once to hold J2 ^ BE, and BS, BI
        // and BM2 take other masks of J2 and BE.
        state.wordJ2 = state.wordAW ^ state.wordJ2;
        state.wordAW = state.wordJ2 ^ state.wordBE;
        state.wordT = state.wordAW & ~state.wordAL;
        state.wordBS = state.wordBE & ~state.wordJ2;
        state.wordBO = state.wordBS & state.wordAL;
        state.wordBI = state.wordBE & ~state.wordJ2;
        state.wordBM2 = state.wordBE & state.wordJ2;
        // With the step above, BM2 = J2 ^ (BE & J2) equals J2 & ~BE. Example: J2=1100 and BE=1010
        // give 0100.
        state.wordBM2 = state.wordJ2 ^ state.wordBM2;
        state.wordT = state.wordBM2 ^ state.wordT;
        state.wordT = state.wordAL2 & ~state.wordT;
        state.wordBD2 = state.wordM & ~state.wordBD2;
        state.wordBD2 = state.wordBW2 ^ state.wordBD2;
        state.wordBD2 = state.wordBC2 | state.wordBD2;
        state.wordBD2 = state.wordBQ2 ^ state.wordBD2;
        state.wordBD2 = state.wordAE & ~state.wordBD2;
        state.wordBD2 = state.wordBU2 ^ state.wordBD2;
        // AD2 is updated by XOR. The section that follows repeatedly masks the early F, AL and N
        // terms with AD2 or ~AD2 and gates them with V and AL2.
        state.wordAD2 = state.wordBD2 ^ state.wordAD2;
        // BK still holds the N/F/AD value formed near the start of transform. That early value
        // must remain untouched until here.
        state.wordBK = state.wordBK & state.wordAD2;
        state.wordBK = state.wordBX ^ state.wordBK;
        state.wordBK = state.wordV & ~state.wordBK;
        state.wordCX = state.wordAD2 | state.wordCX;
        state.wordCX = state.wordBX ^ state.wordCX;
        state.wordAH = state.wordCX ^ state.wordAH;
        state.wordAG = state.wordAG & ~state.wordAD2;
        state.wordAG = state.wordBR ^ state.wordAG;
        state.wordAG = state.wordV & state.wordAG;
        state.wordCX = state.wordCY & state.wordAD2;
        state.wordCX = state.wordCE ^ state.wordCX;
        state.wordBK = state.wordCX ^ state.wordBK;
        state.wordBK = state.wordAL2 & ~state.wordBK;
        state.wordBK = state.wordAH ^ state.wordBK;
        // AI takes the BK chain by XOR. AI is read again only in the Y section near the end, so
        // all of those reads see this value.
        state.wordAI = state.wordBK ^ state.wordAI;
        state.wordBK = state.wordAD2 & state.wordBR;
        state.wordBK = state.wordAL ^ state.wordBK;
        state.wordCF = state.wordAD2 & ~state.wordCF;
        state.wordCF = state.wordI2 ^ state.wordCF;
        state.wordCF = state.wordV & ~state.wordCF;
        state.wordCC = state.wordCC & state.wordAD2;
        state.wordCC = state.wordCA ^ state.wordCC;
        state.wordCC = state.wordV & ~state.wordCC;
        state.wordCC = state.wordBK ^ state.wordCC;
        state.wordBK = state.wordCB & state.wordAD2;
        state.wordBK = state.wordCD ^ state.wordBK;
        state.wordBK = state.wordV & state.wordBK;
        state.wordCD = state.wordAD2 | state.wordAL;
        state.wordCD = state.wordAR ^ state.wordCD;
        state.wordCA = state.wordAD2 & ~state.wordAR;
        state.wordCA = state.wordBZ ^ state.wordCA;
        state.wordCA = state.wordV & state.wordCA;
        state.wordCA = state.wordCD ^ state.wordCA;
        state.wordCE2 = state.wordCE2 & ~state.wordAD2;
        state.wordCE2 = state.wordBR ^ state.wordCE2;
        state.wordCY = state.wordAD2 & ~state.wordCY;
        state.wordCY = state.wordAL ^ state.wordCY;
        state.wordCF = state.wordCY ^ state.wordCF;
        state.wordCF = state.wordAL2 & ~state.wordCF;
        state.wordCF = state.wordCA ^ state.wordCF;
        // AE here is its value on entry. AE is overwritten later in the BN section, so this XOR
        // must stay ahead of that step.
        state.wordCF = state.wordCF ^ state.wordAE;
        state.wordCW = state.wordAD2 & ~state.wordCW;
        state.wordCW = state.wordAR ^ state.wordCW;
        state.wordAG = state.wordCW ^ state.wordAG;
        state.wordS = state.wordS & state.wordAD2;
        state.wordS = state.wordW ^ state.wordS;
        state.wordBK = state.wordS ^ state.wordBK;
        state.wordBK = state.wordAL2 & ~state.wordBK;
        state.wordBK = state.wordCC ^ state.wordBK;
        // K folds in the final value of this BK chain, after which BK is reused as scratch.
        state.wordK = state.wordBK ^ state.wordK;
        state.wordCB = state.wordCB & state.wordAD2;
        state.wordCB = state.wordCZ ^ state.wordCB;
        state.wordCB = state.wordV & ~state.wordCB;
        state.wordCB = state.wordCE2 ^ state.wordCB;
        state.wordCB = state.wordAL2 & state.wordCB;
        state.wordCB = state.wordAG ^ state.wordCB;
        // BU is updated here. Reads of BU after this point, in the Q2 and A2 sections, use the new
        // value.
        state.wordBU = state.wordCB ^ state.wordBU;
        state.wordAS = state.wordM & ~state.wordAS;
        state.wordAS = state.wordAQ ^ state.wordAS;
        state.wordAS = state.wordAS & ~state.wordBC2;
        state.wordAQ = state.wordM & ~state.wordE;
        state.wordAQ = state.wordBJ2 ^ state.wordAQ;
        state.wordAQ = state.wordAQ & state.wordAC2;
        state.wordAQ = state.wordBB ^ state.wordAQ;
        state.wordBB = state.wordM & ~state.wordCI;
        state.wordBB = state.wordBV2 ^ state.wordBB;
        state.wordBA = state.wordBB ^ state.wordBA;
        state.wordCK = state.wordBA ^ state.wordCK;
        state.wordAF2 = state.wordCK ^ state.wordAF2;
        // BZ2 is updated only here, long after A was masked with its incoming value. The BN
        // section then masks with the new BZ2.
        state.wordBZ2 = state.wordAF2 ^ state.wordBZ2;
        state.wordBV2 = state.wordM & state.wordBV2;
        state.wordBV2 = state.wordE ^ state.wordBV2;
        state.wordBV2 = state.wordAC2 | state.wordBV2;
        state.wordBV2 = state.wordD ^ state.wordBV2;
        state.wordBV2 = state.wordBV2 & ~state.wordAY;
        state.wordBV2 = state.wordAQ ^ state.wordBV2;
        state.wordAN = state.wordBV2 ^ state.wordAN;
        state.wordBR2 = state.wordAN ^ state.wordBR2;
        state.wordAN = state.wordBR2 | state.wordH2;
        state.wordBV2 = state.wordBY2 & ~state.wordBR2;
        state.wordAO = state.wordM & ~state.wordAO;
        state.wordAO = state.wordBX2 ^ state.wordAO;
        state.wordBY = state.wordAO ^ state.wordBY;
        state.wordBY = state.wordAY | state.wordBY;
        state.wordBY = state.wordBH2 ^ state.wordBY;
        state.wordB = state.wordBY ^ state.wordB;
        // AJ2 is updated. The steps after it build many AJ2 masks against H, L, BH, AA, F and P,
        // and the X and D2 sections read them.
        state.wordAJ2 = state.wordB ^ state.wordAJ2;
        state.wordB = state.wordAJ2 & ~state.wordH;
        state.wordBY = state.wordAJ2 & state.wordH;
        state.wordBY = state.wordL ^ state.wordBY;
        state.wordBH2 = state.wordAJ2 & state.wordBH;
        state.wordAO = state.wordAJ2 & state.wordH;
        state.wordAO = state.wordBL ^ state.wordAO;
        state.wordBX2 = state.wordF & ~state.wordAJ2;
        state.wordAQ = state.wordAJ2 & ~state.wordP;
        state.wordD = state.wordAJ2 & state.wordAA;
        state.wordD = state.wordBH ^ state.wordD;
        state.wordAF2 = state.wordAJ2 & ~state.wordH;
        state.wordAF2 = state.wordBH ^ state.wordAF2;
        state.wordCK = state.wordAJ2 & ~state.wordL;
        state.wordCK = state.wordBL ^ state.wordCK;
        state.wordBA = state.wordAAA ^ state.wordAJ2;
        state.wordBB = state.wordAJ2 | state.wordF;
        // (AJ2 | F) & ~F equals AJ2 & ~F. Example: AJ2=1100 and F=1010 give BB=1110 and BJ2=0100.
        state.wordBJ2 = state.wordBB & ~state.wordF;
        state.wordCB = state.wordP | state.wordBB;
        state.wordAG = state.wordBB & ~state.wordP;
        state.wordCE2 = state.wordAJ2 & state.wordF;
        // F & ~(AJ2 & F) equals F & ~AJ2, the same value BX2 was given a few steps earlier.
        state.wordCZ = state.wordF & ~state.wordCE2;
        state.wordBK = state.wordCZ & ~state.wordP;
        state.wordCC = state.wordP | state.wordCZ;
        state.wordS = state.wordBL ^ state.wordAJ2;
        state.wordW = state.wordAJ2 & state.wordH;
        state.wordCW = state.wordAJ2 ^ state.wordF;
        state.wordAR = state.wordAJ2 & ~state.wordBH;
        state.wordAR = state.wordH ^ state.wordAR;
        state.wordAAA = state.wordAJ2 & ~state.wordAAA;
        state.wordAAA = state.wordL ^ state.wordAAA;
        state.wordCA = state.wordAJ2 & state.wordAA;
        state.wordCA = state.wordH ^ state.wordCA;
        state.wordCY = state.wordAJ2 & ~state.wordF;
        state.wordCY = state.wordCY & ~state.wordP;
        state.wordBR = state.wordAJ2 & state.wordCJ;
        state.wordBR = state.wordBH ^ state.wordBR;
        state.wordCD = state.wordAJ2 & state.wordH;
        state.wordCD = state.wordBH ^ state.wordCD;
        // BH is reused only after every AJ2 step above has read its earlier value H & L.
        state.wordBH = state.wordM & ~state.wordE;
        state.wordBH = state.wordBJ ^ state.wordBH;
        state.wordAS = state.wordBH ^ state.wordAS;
        state.wordR2 = state.wordAS ^ state.wordR2;
        // D2 is updated from the R2 chain. Most steps up to the W2 update mask an AJ2-derived term
        // with D2 or ~D2 and then gate it with AB2 and T2.
        state.wordD2 = state.wordR2 ^ state.wordD2;
        state.wordR2 = state.wordD2 & ~state.wordH;
        state.wordR2 = state.wordBY ^ state.wordR2;
        state.wordCA = state.wordCA & ~state.wordD2;
        state.wordCA = state.wordS ^ state.wordCA;
        state.wordS = state.wordBH2 & ~state.wordD2;
        state.wordS = state.wordL ^ state.wordS;
        state.wordS = state.wordS & ~state.wordAB2;
        state.wordBR = state.wordBR & ~state.wordD2;
        state.wordBR = state.wordW ^ state.wordBR;
        state.wordBL = state.wordBL | state.wordD2;
        state.wordBL = state.wordAO ^ state.wordBL;
        state.wordBL = state.wordBL & ~state.wordAB2;
        state.wordAO = state.wordCD & ~state.wordD2;
        state.wordAO = state.wordAA ^ state.wordAO;
        state.wordAO = state.wordAO & ~state.wordAB2;
        state.wordAA = state.wordCJ & ~state.wordD2;
        state.wordAA = state.wordCD ^ state.wordAA;
        state.wordAA = state.wordAA & ~state.wordAB2;
        state.wordAA = state.wordBR ^ state.wordAA;
        state.wordAA = state.wordT2 & ~state.wordAA;
        state.wordBR = state.wordD2 & ~state.wordH;
        state.wordBR = state.wordCJ ^ state.wordBR;
        state.wordCJ = state.wordD & ~state.wordD2;
        state.wordCJ = state.wordAAA ^ state.wordCJ;
        state.wordAO = state.wordCJ ^ state.wordAO;
        state.wordAO = state.wordT2 & ~state.wordAO;
        state.wordCJ = state.wordV2 & ~state.wordD2;
        state.wordAAA = state.wordD2 | state.wordBA;
        state.wordAAA = state.wordAAA & ~state.wordAB2;
        state.wordCK = state.wordCK | state.wordD2;
        state.wordCK = state.wordAF2 ^ state.wordCK;
        state.wordCK = state.wordAB2 | state.wordCK;
        state.wordCK = state.wordR2 ^ state.wordCK;
        state.wordAA = state.wordCK ^ state.wordAA;
        // C takes this AA chain by XOR. AA is then reused at once for a second chain that ends in
        // W2.
        state.wordC = state.wordAA ^ state.wordC;
        state.wordAA = state.wordD2 & state.wordB;
        state.wordAA = state.wordAA & ~state.wordAB2;
        state.wordAA = state.wordBR ^ state.wordAA;
        state.wordAA = state.wordT2 & ~state.wordAA;
        state.wordBR = state.wordAR & ~state.wordD2;
        state.wordBR = state.wordBY ^ state.wordBR;
        state.wordAAA = state.wordBR ^ state.wordAAA;
        state.wordAO = state.wordAAA ^ state.wordAO;
        // CD2 is updated. It serves as the partner of G, and later of AY, in the OR and AND-NOT
        // combinations further down.
        state.wordCD2 = state.wordAO ^ state.wordCD2;
        state.wordBH2 = state.wordD2 & ~state.wordBH2;
        state.wordBH2 = state.wordAR ^ state.wordBH2;
        state.wordS = state.wordBH2 ^ state.wordS;
        state.wordBA = state.wordD2 & ~state.wordBA;
        state.wordBA = state.wordBY ^ state.wordBA;
        state.wordBL = state.wordBA ^ state.wordBL;
        state.wordBL = state.wordT2 & ~state.wordBL;
        state.wordBL = state.wordS ^ state.wordBL;
        state.wordE2 = state.wordBL ^ state.wordE2;
        state.wordB = state.wordD2 & state.wordB;
        state.wordB = state.wordD ^ state.wordB;
        state.wordB = state.wordAB2 | state.wordB;
        state.wordB = state.wordCA ^ state.wordB;
        state.wordAA = state.wordB ^ state.wordAA;
        // W2 is updated, and the steps after it form the pairwise combinations of CF and W2. D =
        // (CF & ~W2) | W2 reduces to CF | W2, the value AA holds, and S = W2 & ~(W2 & ~CF) reduces
        // to W2 & CF, the value BA holds.
        state.wordW2 = state.wordAA ^ state.wordW2;
        state.wordAA = state.wordCF | state.wordW2;
        state.wordB = state.wordCF ^ state.wordW2;
        state.wordCA = state.wordCF & ~state.wordW2;
        state.wordD = state.wordCA | state.wordW2;
        state.wordBL = state.wordW2 & ~state.wordCF;
        state.wordS = state.wordW2 & ~state.wordBL;
        state.wordBA = state.wordW2 & state.wordCF;
        state.wordAT = state.wordA ^ state.wordAT;
        state.wordBK2 = state.wordAT ^ state.wordBK2;
        state.wordBK2 = state.wordBN & ~state.wordBK2;
        state.wordBK2 = state.wordAQ2 ^ state.wordBK2;
        state.wordAY2 = state.wordBK2 ^ state.wordAY2;
        // S2 is updated. The steps after it build masks of S2, BC2 and BS2, many of them later
        // ORed with K2.
        state.wordS2 = state.wordAY2 ^ state.wordS2;
        state.wordAY2 = state.wordS2 & ~state.wordBC2;
        // BK2 and AY2 both end up as S2 & ~BC2 & ~BS2. BK2 reads AY2 before the next step narrows
        // it, and since the narrowing mask is the same, the two values are equal.
        state.wordBK2 = state.wordAY2 & ~state.wordBS2;
        state.wordAY2 = state.wordAY2 & ~state.wordBS2;
        state.wordAQ2 = state.wordBC2 | state.wordS2;
        state.wordAT = state.wordBS2 | state.wordAQ2;
        // AQ2 ^ (BS2 | AQ2) equals BS2 & ~AQ2. Where AQ2 is 1 the two 1s cancel, and where AQ2 is
        // 0 the result is BS2.
        state.wordAT = state.wordAQ2 ^ state.wordAT;
        state.wordAE2 = state.wordAT ^ state.wordAE2;
        // ORing with K2 sets every bit where K2 is 1, so in those positions AE2, AV2, AX2, AU, AR
        // and CH no longer depend on their other inputs. K2 here is its value on entry, because K2
        // is updated only later from the AE chain.
        state.wordAE2 = state.wordK2 | state.wordAE2;
        state.wordAT = state.wordAQ2 & ~state.wordBC2;
        state.wordAT = state.wordBS2 | state.wordAT;
        state.wordAY2 = state.wordAQ2 ^ state.wordAY2;
        state.wordAY2 = state.wordAE & ~state.wordAY2;
        state.wordAY2 = state.wordBC2 ^ state.wordAY2;
        state.wordCG2 = state.wordAY2 ^ state.wordCG2;
        state.wordCG2 = state.wordBE2 | state.wordCG2;
        state.wordAY2 = state.wordBC2 & ~state.wordS2;
        state.wordAV2 = state.wordAY2 ^ state.wordAV2;
        state.wordAV2 = state.wordAE & state.wordAV2;
        state.wordAE2 = state.wordAV2 ^ state.wordAE2;
        state.wordAE2 = state.wordAE2 & ~state.wordBE2;
        state.wordAV2 = state.wordAY2 & ~state.wordBS2;
        state.wordAV2 = state.wordAV2 & ~state.wordAE;
        state.wordAV2 = state.wordK2 | state.wordAV2;
        state.wordAY2 = state.wordAY2 & ~state.wordBS2;
        state.wordAY2 = state.wordAQ2 ^ state.wordAY2;
        state.wordAX2 = state.wordAY2 ^ state.wordAX2;
        state.wordAX2 = state.wordK2 | state.wordAX2;
        state.wordAY2 = state.wordS2 ^ state.wordBC2;
        state.wordA = state.wordBS2 | state.wordAY2;
        state.wordA = state.wordAQ2 ^ state.wordA;
        state.wordBY = state.wordAE & ~state.wordA;
        state.wordBK2 = state.wordAY2 ^ state.wordBK2;
        state.wordBK2 = state.wordAE | state.wordBK2;
        state.wordBH2 = state.wordS2 & state.wordBC2;
        state.wordAU = state.wordBH2 ^ state.wordAU;
        state.wordAU = state.wordK2 | state.wordAU;
        state.wordAR = state.wordBH2 & ~state.wordBS2;
        state.wordAR = state.wordAQ2 ^ state.wordAR;
        state.wordAR = state.wordK2 | state.wordAR;
        state.wordAO = state.wordBS2 | state.wordBH2;
        // BH2 ^ (BS2 | BH2) equals BS2 & ~BH2, by the same cancellation that formed AT above.
        state.wordAO = state.wordBH2 ^ state.wordAO;
        state.wordCH = state.wordAO ^ state.wordCH;
        state.wordCH = state.wordK2 | state.wordCH;
        state.wordAO = state.wordBH2 & state.wordAE;
        state.wordAAA = state.wordBS2 | state.wordBH2;
        state.wordAAA = state.wordAY2 ^ state.wordAAA;
        state.wordAO = state.wordAAA ^ state.wordAO;
        state.wordAV2 = state.wordAO ^ state.wordAV2;
        state.wordAO = state.wordBC2 & ~state.wordBH2;
        state.wordAAA = state.wordBS2 | state.wordAO;
        state.wordAAA = state.wordAE & ~state.wordAAA;
        state.wordBR = state.wordBS2 | state.wordAO;
        state.wordBR = state.wordAQ2 ^ state.wordBR;
        state.wordAAA = state.wordBR ^ state.wordAAA;
        state.wordAR = state.wordAAA ^ state.wordAR;
        state.wordAR = state.wordAR & ~state.wordBE2;
        state.wordAT = state.wordAO ^ state.wordAT;
        state.wordCA2 = state.wordAT ^ state.wordCA2;
        state.wordAU = state.wordCA2 ^ state.wordAU;
        state.wordCG2 = state.wordAU ^ state.wordCG2;
        // X is updated from the CG2 chain. The steps after it mix X with AJ2, BB, CE2 and CW under
        // masks of H, P and N.
        state.wordX = state.wordCG2 ^ state.wordX;
        state.wordCG2 = state.wordBJ2 ^ state.wordX;
        state.wordAU = state.wordP | state.wordCG2;
        state.wordCA2 = state.wordCG2 & state.wordP;
        // With the step above, CA2 = CG2 ^ (CG2 & P) equals CG2 & ~P. Example: CG2=1100 and P=1010
        // give 0100.
        state.wordCA2 = state.wordCG2 ^ state.wordCA2;
        state.wordCA2 = state.wordH & ~state.wordCA2;
        state.wordCG2 = state.wordX & ~state.wordCE2;
        state.wordCG2 = state.wordBB ^ state.wordCG2;
        state.wordAQ = state.wordCG2 ^ state.wordAQ;
        state.wordAQ = state.wordH & ~state.wordAQ;
        state.wordAO = state.wordX & state.wordCW;
        state.wordAO = state.wordBB ^ state.wordAO;
        state.wordAO = state.wordP | state.wordAO;
        state.wordAAA = state.wordX & ~state.wordBB;
        state.wordAAA = state.wordBX2 ^ state.wordAAA;
        state.wordAU = state.wordAAA ^ state.wordAU;
        state.wordAU = state.wordH & ~state.wordAU;
        state.wordAAA = state.wordX & state.wordAJ2;
        state.wordAO = state.wordAAA ^ state.wordAO;
        state.wordAU = state.wordAO ^ state.wordAU;
        state.wordAU = state.wordN & state.wordAU;
        state.wordAO = state.wordX & ~state.wordCE2;
        state.wordAO = state.wordBX2 ^ state.wordAO;
        state.wordCY = state.wordAO ^ state.wordCY;
        state.wordAQ = state.wordCY ^ state.wordAQ;
        state.wordAQ = state.wordN & state.wordAQ;
        state.wordCY = state.wordX & state.wordAJ2;
        state.wordCY = state.wordF ^ state.wordCY;
        state.wordBK = state.wordCY ^ state.wordBK;
        state.wordBK = state.wordH & state.wordBK;
        state.wordCY = state.wordX & ~state.wordBB;
        state.wordCY = state.wordBJ2 ^ state.wordCY;
        state.wordBK = state.wordCY ^ state.wordBK;
        state.wordBK = state.wordN & ~state.wordBK;
        state.wordCW = state.wordX & ~state.wordCW;
        state.wordCW = state.wordCE2 ^ state.wordCW;
        state.wordAG = state.wordCW ^ state.wordAG;
        state.wordCW = state.wordX & state.wordBB;
        state.wordCW = state.wordCZ ^ state.wordCW;
        state.wordCC = state.wordCW ^ state.wordCC;
        state.wordCC = state.wordH & state.wordCC;
        state.wordAF = state.wordCW ^ state.wordAF;
        state.wordAD = state.wordAF ^ state.wordAD;
        state.wordBK = state.wordAD ^ state.wordBK;
        // BS2 here is the value before the later S2 & ~BS2 rewrite. Moving this XOR below that
        // rewrite would change BK.
        state.wordBK = state.wordBK ^ state.wordBS2;
        state.wordAD = state.wordX & state.wordAJ2;
        // AJ2 ^ (X & AJ2) equals AJ2 & ~X. The result is then narrowed to P and inverted inside
        // the H mask.
        state.wordAD = state.wordAJ2 ^ state.wordAD;
        state.wordAD = state.wordAD & state.wordP;
        state.wordAD = state.wordH & ~state.wordAD;
        state.wordAD = state.wordAG ^ state.wordAD;
        state.wordAG = state.wordX & ~state.wordBB;
        state.wordAG = state.wordBB ^ state.wordAG;
        state.wordCB = state.wordAG ^ state.wordCB;
        state.wordCB = state.wordH & state.wordCB;
        state.wordCB = state.wordN & ~state.wordCB;
        state.wordCB = state.wordAD ^ state.wordCB;
        // G is updated from the CB chain. CB, AD and AG all start as the same value G & ~CD2, and
        // each is changed differently later.
        state.wordG = state.wordCB ^ state.wordG;
        state.wordCB = state.wordG & ~state.wordCD2;
        state.wordAD = state.wordG & ~state.wordCD2;
        state.wordAG = state.wordG & ~state.wordCD2;
        state.wordBB = state.wordCD2 | state.wordG;
        // (CD2 | G) ^ G equals CD2 & ~G. Example: CD2=1100 and G=1010 give CD2|G=1110, and XOR
        // with G leaves 0100.
        state.wordBB = state.wordG ^ state.wordBB;
        state.wordAF = state.wordCD2 | state.wordG;
        state.wordCW = state.wordX & ~state.wordAJ2;
        state.wordCW = state.wordBJ2 ^ state.wordCW;
        state.wordBJ2 = state.wordCW ^ state.wordP;
        state.wordCC = state.wordBJ2 ^ state.wordCC;
        state.wordAQ = state.wordCC ^ state.wordAQ;
        // Y2 is updated. The steps after it form its combinations with E2: the OR, AND, XOR and
        // both AND-NOTs.
        state.wordY2 = state.wordAQ ^ state.wordY2;
        state.wordAQ = state.wordE2 | state.wordY2;
        state.wordCC = state.wordY2 & state.wordE2;
        state.wordBJ2 = state.wordY2 ^ state.wordE2;
        state.wordCZ = state.wordE2 & ~state.wordY2;
        // E2 & ~(E2 & ~Y2) equals E2 & Y2, so CE2 holds the same value as CC. Likewise AO two
        // steps later equals E2 | Y2, the value AQ holds.
        state.wordCE2 = state.wordE2 & ~state.wordCZ;
        state.wordCY = state.wordY2 & ~state.wordE2;
        state.wordAO = state.wordE2 | state.wordCY;
        state.wordCW = state.wordP | state.wordCW;
        state.wordCW = state.wordCG2 ^ state.wordCW;
        state.wordCA2 = state.wordCW ^ state.wordCA2;
        state.wordAU = state.wordCA2 ^ state.wordAU;
        // AC2 folds in the finished AU chain. AC2 is not read after this point in transform.
        state.wordAC2 = state.wordAU ^ state.wordAC2;
        state.wordAT = state.wordAE | state.wordAT;
        state.wordAT = state.wordA ^ state.wordAT;
        state.wordAT = state.wordAT & ~state.wordK2;
        state.wordBH2 = state.wordAE | state.wordBH2;
        state.wordCH = state.wordBH2 ^ state.wordCH;
        state.wordCH = state.wordBE2 | state.wordCH;
        state.wordCH = state.wordAV2 ^ state.wordCH;
        // BN is updated. The section that follows mixes BN with BE, L2, CF2 and P2, and masks with
        // BZ2 several per-field terms such as CC2, AW2, CR and CP.
        state.wordBN = state.wordCH ^ state.wordBN;
        state.wordCH = state.wordBN & ~state.wordBE;
        state.wordAV2 = state.wordCH & ~state.wordL2;
        state.wordAV2 = state.wordBN ^ state.wordAV2;
        state.wordBH2 = state.wordCF2 | state.wordAV2;
        state.wordBH2 = state.wordBN ^ state.wordBH2;
        state.wordBH2 = state.wordP2 | state.wordBH2;
        state.wordAE = state.wordCH & ~state.wordCF2;
        // A receives the same value CH & ~CF2 as AE in the step above, and each is extended
        // differently later.
        state.wordA = state.wordCH & ~state.wordCF2;
        state.wordCC2 = state.wordBN & ~state.wordCC2;
        state.wordCC2 = state.wordB2 ^ state.wordCC2;
        state.wordB2 = state.wordBZ2 & state.wordCC2;
        state.wordAU = state.wordBN | state.wordAP;
        state.wordAU = state.wordAU & ~state.wordBZ2;
        state.wordAU = state.wordCC2 ^ state.wordAU;
        state.wordCC2 = state.wordBE & ~state.wordBN;
        state.wordCA2 = state.wordCC2 & ~state.wordL2;
        state.wordCW = state.wordCA2 & ~state.wordCF2;
        state.wordCA2 = state.wordCF2 | state.wordCA2;
        state.wordBA2 = state.wordBN | state.wordBA2;
        state.wordBA2 = state.wordAM2 ^ state.wordBA2;
        state.wordB2 = state.wordBA2 ^ state.wordB2;
        state.wordBA2 = state.wordBE | state.wordBN;
        state.wordCG2 = state.wordL2 | state.wordBA2;
        state.wordBX2 = state.wordCF2 | state.wordBA2;
        state.wordBX2 = state.wordBA2 ^ state.wordBX2;
        // BA2 & ~L2 is computed here and given to AAA, BR and R2 as well. Each copy is then
        // combined with a different field before use.
        state.wordAAA = state.wordBA2 & ~state.wordL2;
        state.wordAAA = state.wordBE ^ state.wordAAA;
        state.wordA = state.wordAAA ^ state.wordA;
        state.wordA = state.wordP2 | state.wordA;
        state.wordAAA = state.wordBA2 & ~state.wordL2;
        state.wordBR = state.wordBA2 & ~state.wordL2;
        state.wordAQ2 = state.wordBA2 & ~state.wordBN;
        state.wordCK = state.wordL2 | state.wordAQ2;
        state.wordCK = state.wordCH ^ state.wordCK;
        state.wordR2 = state.wordBA2 & ~state.wordL2;
        state.wordR2 = state.wordCF2 | state.wordR2;
        state.wordCM = state.wordBN & state.wordCM;
        state.wordCM = state.wordBZ2 & ~state.wordCM;
        state.wordAF2 = state.wordBE & state.wordBN;
        state.wordCD = state.wordAF2 & ~state.wordL2;
        state.wordCD = state.wordBN ^ state.wordCD;
        state.wordW = state.wordCF2 | state.wordCD;
        state.wordCD = state.wordCD & state.wordCF2;
        state.wordCD = state.wordBN ^ state.wordCD;
        state.wordCD = state.wordP2 | state.wordCD;
        state.wordAS = state.wordBN & ~state.wordAF2;
        state.wordBH = state.wordL2 | state.wordAS;
        state.wordBH = state.wordBA2 ^ state.wordBH;
        state.wordCA2 = state.wordBH ^ state.wordCA2;
        state.wordBH2 = state.wordCA2 ^ state.wordBH2;
        state.wordBR = state.wordAS ^ state.wordBR;
        state.wordAV = state.wordBR ^ state.wordAV;
        state.wordAV = state.wordAV & ~state.wordP2;
        state.wordAV = state.wordBX2 ^ state.wordAV;
        state.wordAV = state.wordBI2 & ~state.wordAV;
        state.wordCW = state.wordAF2 ^ state.wordCW;
        state.wordBX2 = state.wordAF2 & ~state.wordL2;
        state.wordBX2 = state.wordCC2 ^ state.wordBX2;
        state.wordCC2 = state.wordL2 | state.wordBN;
        state.wordCC2 = state.wordBA2 ^ state.wordCC2;
        state.wordCC2 = state.wordCF2 & ~state.wordCC2;
        state.wordCC2 = state.wordBN ^ state.wordCC2;
        state.wordCC2 = state.wordCC2 & ~state.wordP2;
        state.wordG2 = state.wordG2 & ~state.wordBN;
        state.wordAW2 = state.wordBN & state.wordAW2;
        state.wordAW2 = state.wordAU2 ^ state.wordAW2;
        state.wordAW2 = state.wordBZ2 & state.wordAW2;
        state.wordAW2 = state.wordCU ^ state.wordAW2;
        state.wordAW2 = state.wordCF2 | state.wordAW2;
        state.wordAW2 = state.wordB2 ^ state.wordAW2;
        // Q2 gets its second XOR update here. The reads of Q2 after this point, in the W2, AW2 and
        // A2 steps, see the new value.
        state.wordQ2 = state.wordAW2 ^ state.wordQ2;
        state.wordAW2 = state.wordQ2 & ~state.wordCE2;
        state.wordAW2 = state.wordY2 ^ state.wordAW2;
        state.wordAW2 = state.wordBU | state.wordAW2;
        state.wordB2 = state.wordQ2 & ~state.wordCY;
        state.wordCU = state.wordBE ^ state.wordBN;
        state.wordAU2 = state.wordCU & ~state.wordL2;
        state.wordAU2 = state.wordAF2 ^ state.wordAU2;
        state.wordW = state.wordAU2 ^ state.wordW;
        state.wordCD = state.wordW ^ state.wordCD;
        state.wordCG2 = state.wordCU ^ state.wordCG2;
        state.wordR2 = state.wordCG2 ^ state.wordR2;
        state.wordA = state.wordR2 ^ state.wordA;
        state.wordAV = state.wordA ^ state.wordAV;
        state.wordO2 = state.wordAV ^ state.wordO2;
        state.wordAV = state.wordO2 & state.wordCF;
        // With the step above, AV = CF ^ (O2 & CF) equals CF & ~O2. Similarly W two steps later,
        // CF ^ (O2 & ~CF), equals CF | O2.
        state.wordAV = state.wordCF ^ state.wordAV;
        state.wordA = state.wordAA ^ state.wordO2;
        state.wordR2 = state.wordO2 & state.wordCF;
        state.wordR2 = state.wordW2 ^ state.wordR2;
        state.wordCG2 = state.wordO2 & state.wordBL;
        state.wordW = state.wordO2 & ~state.wordCF;
        state.wordW = state.wordCF ^ state.wordW;
        state.wordAU2 = state.wordO2 & state.wordW2;
        state.wordAU2 = state.wordBL ^ state.wordAU2;
        state.wordAF2 = state.wordO2 & state.wordCA;
        state.wordAF2 = state.wordD ^ state.wordAF2;
        state.wordD = state.wordO2 & state.wordD;
        state.wordD = state.wordBA ^ state.wordD;
        state.wordBA2 = state.wordO2 & ~state.wordB;
        state.wordBA2 = state.wordBL ^ state.wordBA2;
        state.wordBR = state.wordO2 & ~state.wordCF;
        state.wordBR = state.wordW2 ^ state.wordBR;
        state.wordAS = state.wordO2 & ~state.wordCF;
        state.wordAS = state.wordCA ^ state.wordAS;
        state.wordCA2 = state.wordO2 & state.wordB;
        state.wordCA2 = state.wordB ^ state.wordCA2;
        state.wordBH = state.wordO2 & ~state.wordAA;
        state.wordBH = state.wordBA ^ state.wordBH;
        state.wordBA = state.wordO2 & state.wordCF;
        state.wordBA = state.wordCA ^ state.wordBA;
        state.wordCA = state.wordCU & ~state.wordL2;
        state.wordCA = state.wordCH ^ state.wordCA;
        state.wordAE = state.wordCA ^ state.wordAE;
        state.wordAE = state.wordAE & ~state.wordP2;
        state.wordAE = state.wordBI2 & ~state.wordAE;
        state.wordCA = state.wordCF2 | state.wordCU;
        state.wordCA = state.wordAV2 ^ state.wordCA;
        state.wordCA = state.wordCA & ~state.wordP2;
        state.wordCA = state.wordCW ^ state.wordCA;
        state.wordCA = state.wordBI2 & state.wordCA;
        state.wordCA = state.wordBH2 ^ state.wordCA;
        state.wordBB2 = state.wordCA ^ state.wordBB2;
        state.wordAAA = state.wordCU ^ state.wordAAA;
        state.wordAAA = state.wordCF2 | state.wordAAA;
        state.wordAAA = state.wordCK ^ state.wordAAA;
        state.wordCC2 = state.wordAAA ^ state.wordCC2;
        state.wordAE = state.wordCC2 ^ state.wordAE;
        // K2 is updated only here, after all the K2 | ... steps above have read its value on
        // entry.
        state.wordK2 = state.wordAE ^ state.wordK2;
        // CQ here is its value on entry. CQ is reassigned from G and AY a little further down, and
        // those reads use the new value.
        state.wordCQ = state.wordCQ & ~state.wordBN;
        state.wordAP2 = state.wordBN & state.wordAP2;
        state.wordAP2 = state.wordBZ2 & state.wordAP2;
        state.wordBP2 = state.wordBN & ~state.wordBP2;
        state.wordBP2 = state.wordCV ^ state.wordBP2;
        state.wordBP2 = state.wordBZ2 & state.wordBP2;
        state.wordBP2 = state.wordG2 ^ state.wordBP2;
        state.wordBP2 = state.wordCF2 | state.wordBP2;
        state.wordCR = state.wordBN & state.wordCR;
        state.wordCR = state.wordAT2 ^ state.wordCR;
        state.wordCR = state.wordBZ2 & state.wordCR;
        state.wordCR = state.wordCQ ^ state.wordCR;
        state.wordCR = state.wordCF2 | state.wordCR;
        state.wordCR = state.wordAU ^ state.wordCR;
        // M is updated by XOR only after its last read, so none of the many M masks above see this
        // change.
        state.wordM = state.wordCR ^ state.wordM;
        state.wordCR = state.wordCF2 | state.wordBN;
        state.wordCR = state.wordBX2 ^ state.wordCR;
        state.wordCR = state.wordP2 | state.wordCR;
        state.wordCS = state.wordBN & ~state.wordCS;
        state.wordCS = state.wordAI2 ^ state.wordCS;
        state.wordAI2 = state.wordL2 | state.wordBN;
        state.wordAI2 = state.wordCF2 | state.wordAI2;
        state.wordAI2 = state.wordAQ2 ^ state.wordAI2;
        state.wordCR = state.wordAI2 ^ state.wordCR;
        state.wordCR = state.wordBI2 & ~state.wordCR;
        state.wordCR = state.wordCD ^ state.wordCR;
        // AY is updated. The steps after it form the combinations of AY, G and CD2 that the Y
        // section masks with Y and AI.
        state.wordAY = state.wordCR ^ state.wordAY;
        state.wordCR = state.wordG | state.wordAY;
        state.wordCD = state.wordCD2 | state.wordCR;
        // CD and CR both take CD2 | (G | AY). CR then differs from CD by an XOR with AY.
        state.wordCR = state.wordCD2 | state.wordCR;
        state.wordCR = state.wordAY ^ state.wordCR;
        state.wordAI2 = state.wordAY ^ state.wordG;
        state.wordAQ2 = state.wordCD2 | state.wordAI2;
        state.wordBX2 = state.wordAI2 & ~state.wordCD2;
        state.wordAU = state.wordAI2 ^ state.wordCD2;
        state.wordCQ = state.wordG & ~state.wordAY;
        // G & ~CQ, with CQ = G & ~AY, equals G & AY. Example: G=1100 and AY=1010 give CQ=0100 and
        // 1000.
        state.wordAT2 = state.wordG & ~state.wordCQ;
        state.wordAT2 = state.wordCD2 | state.wordAT2;
        state.wordAT2 = state.wordCQ ^ state.wordAT2;
        state.wordCB = state.wordCQ ^ state.wordCB;
        state.wordBX2 = state.wordCQ ^ state.wordBX2;
        state.wordG2 = state.wordAY & state.wordG;
        state.wordG2 = state.wordG2 ^ state.wordCD2;
        state.wordCV = state.wordAY & ~state.wordG;
        state.wordAE = state.wordG | state.wordCV;
        state.wordAQ2 = state.wordAE ^ state.wordAQ2;
        state.wordAE = state.wordAE & ~state.wordCD2;
        state.wordAE = state.wordAY ^ state.wordAE;
        state.wordCC2 = state.wordCD2 | state.wordCV;
        state.wordCC2 = state.wordAI2 ^ state.wordCC2;
        state.wordAI2 = state.wordCV & ~state.wordCD2;
        state.wordAG = state.wordCV ^ state.wordAG;
        state.wordCP = state.wordBN & ~state.wordCP;
        state.wordCP = state.wordBY2 ^ state.wordCP;
        state.wordCP = state.wordBZ2 & ~state.wordCP;
        state.wordCP = state.wordCS ^ state.wordCP;
        state.wordBP2 = state.wordCP ^ state.wordBP2;
        // Y is updated only here, so the earlier reads of Y, such as the one that mixed Y into BP,
        // saw its value on entry. Later steps mask with the new Y and gate with AI.
        state.wordY = state.wordBP2 ^ state.wordY;
        state.wordCR = state.wordCR & ~state.wordY;
        state.wordCR = state.wordAU ^ state.wordCR;
        state.wordBP2 = state.wordBB & state.wordY;
        state.wordBP2 = state.wordAF ^ state.wordBP2;
        state.wordBP2 = state.wordAI & ~state.wordBP2;
        state.wordAE = state.wordY | state.wordAE;
        state.wordAD = state.wordY & ~state.wordAD;
        state.wordAD = state.wordAQ2 ^ state.wordAD;
        state.wordBB = state.wordBB & state.wordY;
        state.wordBB = state.wordCD ^ state.wordBB;
        state.wordBP2 = state.wordBB ^ state.wordBP2;
        state.wordBB = state.wordCQ & ~state.wordY;
        state.wordBB = state.wordCQ ^ state.wordBB;
        state.wordBB = state.wordAI & ~state.wordBB;
        state.wordBB = state.wordAD ^ state.wordBB;
        state.wordCC2 = state.wordY & ~state.wordCC2;
        state.wordCC2 = state.wordAU ^ state.wordCC2;
        state.wordAF = state.wordY & ~state.wordAF;
        state.wordAF = state.wordBX2 ^ state.wordAF;
        state.wordAF = state.wordAI & ~state.wordAF;
        state.wordAF = state.wordAE ^ state.wordAF;
        state.wordCQ = state.wordY & ~state.wordCQ;
        state.wordCQ = state.wordAY ^ state.wordCQ;
        state.wordCQ = state.wordAI & ~state.wordCQ;
        state.wordCQ = state.wordCR ^ state.wordCQ;
        state.wordAT2 = state.wordAT2 ^ state.wordY;
        state.wordCR = state.wordY & ~state.wordG2;
        state.wordCR = state.wordAY ^ state.wordCR;
        state.wordCR = state.wordCR & state.wordAI;
        state.wordCR = state.wordAT2 ^ state.wordCR;
        state.wordG2 = state.wordY | state.wordG2;
        state.wordG2 = state.wordAU ^ state.wordG2;
        state.wordG2 = state.wordAI & ~state.wordG2;
        state.wordAU = state.wordG | state.wordY;
        state.wordAG = state.wordAG & state.wordY;
        state.wordAG = state.wordCB ^ state.wordAG;
        state.wordAG = state.wordAI & ~state.wordAG;
        state.wordAG = state.wordCC2 ^ state.wordAG;
        state.wordCC2 = state.wordY & ~state.wordG;
        state.wordAI2 = state.wordAI2 & state.wordY;
        state.wordAI2 = state.wordG ^ state.wordAI2;
        state.wordG2 = state.wordAI2 ^ state.wordG2;
        state.wordAI2 = state.wordY & ~state.wordG;
        state.wordCT = state.wordBN & state.wordCT;
        state.wordCT = state.wordBG2 ^ state.wordCT;
        state.wordAP2 = state.wordCT ^ state.wordAP2;
        state.wordAP2 = state.wordAP2 & ~state.wordCF2;
        state.wordAM2 = state.wordBN & ~state.wordAM2;
        state.wordAM2 = state.wordCL ^ state.wordAM2;
        state.wordCM = state.wordAM2 ^ state.wordCM;
        state.wordAP2 = state.wordCM ^ state.wordAP2;
        // S2 here is the value from its earlier XOR update. S2 is rewritten from AW and BE a
        // little later, and the AP2 result does not see that change.
        state.wordAP2 = state.wordAP2 ^ state.wordS2;
        state.wordBS2 = state.wordS2 & ~state.wordBS2;
        state.wordBS2 = state.wordAY2 ^ state.wordBS2;
        state.wordBK2 = state.wordBS2 ^ state.wordBK2;
        state.wordAT = state.wordBK2 ^ state.wordAT;
        state.wordAR = state.wordAT ^ state.wordAR;
        // BL2 is updated from the AR chain. The steps after it build the J2, BL2, BE and AL
        // combinations that feed E and O.
        state.wordBL2 = state.wordAR ^ state.wordBL2;
        state.wordAR = state.wordJ2 & ~state.wordBL2;
        state.wordAT = state.wordBE & state.wordAR;
        state.wordBK2 = state.wordBL2 & state.wordJ2;
        state.wordAY2 = state.wordBE & state.wordBK2;
        state.wordAY2 = state.wordAR ^ state.wordAY2;
        state.wordAY2 = state.wordAL | state.wordAY2;
        state.wordAR = state.wordJ2 | state.wordBL2;
        state.wordAR = state.wordBE & ~state.wordAR;
        state.wordAR = state.wordAR & state.wordAL;
        state.wordAR = state.wordAW ^ state.wordAR;
        state.wordAW = state.wordBL2 & ~state.wordJ2;
        state.wordS2 = state.wordBE & state.wordAW;
        // With the step above, S2 = AW ^ (BE & AW) equals AW & ~BE. The result is then narrowed to
        // AL.
        state.wordS2 = state.wordAW ^ state.wordS2;
        state.wordS2 = state.wordS2 & state.wordAL;
        state.wordAT = state.wordAW ^ state.wordAT;
        state.wordCM = state.wordAL | state.wordAT;
        state.wordAT = state.wordAT & state.wordAL;
        state.wordAW = state.wordJ2 | state.wordAW;
        state.wordAM2 = state.wordBE & state.wordAW;
        state.wordAM2 = state.wordBK2 ^ state.wordAM2;
        state.wordAT = state.wordAM2 ^ state.wordAT;
        state.wordAW = state.wordAW ^ state.wordBE;
        state.wordAW = state.wordAL & state.wordAW;
        state.wordAW = state.wordBM2 ^ state.wordAW;
        state.wordAW = state.wordAL2 & ~state.wordAW;
        state.wordBM2 = state.wordBL2 & ~state.wordAL;
        state.wordBM2 = state.wordBS ^ state.wordBM2;
        state.wordBM2 = state.wordAL2 & ~state.wordBM2;
        state.wordBM2 = state.wordAT ^ state.wordBM2;
        state.wordBM2 = state.wordBM2 & ~state.wordBI2;
        state.wordAT = state.wordBL2 ^ state.wordJ2;
        state.wordBO = state.wordAT ^ state.wordBO;
        state.wordBO = state.wordAL2 & state.wordBO;
        state.wordBO = state.wordAR ^ state.wordBO;
        state.wordAR = state.wordBE & ~state.wordAT;
        state.wordAR = state.wordJ2 ^ state.wordAR;
        state.wordBS = state.wordAL | state.wordAR;
        state.wordAR = state.wordAL | state.wordAR;
        state.wordAM2 = state.wordBE & ~state.wordAT;
        state.wordAM2 = state.wordBL2 ^ state.wordAM2;
        state.wordAR = state.wordAM2 ^ state.wordAR;
        state.wordAR = state.wordAL2 & ~state.wordAR;
        state.wordAR = state.wordCM ^ state.wordAR;
        state.wordAR = state.wordAR & ~state.wordBI2;
        state.wordCM = state.wordBE & ~state.wordAT;
        state.wordCM = state.wordAL | state.wordCM;
        state.wordBK2 = state.wordBE & ~state.wordBL2;
        state.wordBK2 = state.wordAT ^ state.wordBK2;
        state.wordBK2 = state.wordBK2 ^ state.wordAL;
        state.wordBI = state.wordBL2 ^ state.wordBI;
        state.wordAY2 = state.wordBI ^ state.wordAY2;
        state.wordT = state.wordAY2 ^ state.wordT;
        state.wordAR = state.wordT ^ state.wordAR;
        // E is updated by XOR, and R2 immediately drops the bits set in the new E.
        state.wordE = state.wordAR ^ state.wordE;
        state.wordR2 = state.wordR2 & ~state.wordE;
        state.wordAR = state.wordAL2 & state.wordBI;
        state.wordAR = state.wordBK2 ^ state.wordAR;
        state.wordBM2 = state.wordAR ^ state.wordBM2;
        // O is updated. The steps after it form the combinations of O, Y and G, such as O & ~Y, Y
        // & ~O, O | Y and the same terms masked by ~G.
        state.wordO = state.wordBM2 ^ state.wordO;
        state.wordBM2 = state.wordO ^ state.wordY;
        state.wordAR = state.wordG | state.wordO;
        // AR = (O ^ Y) ^ (G | O). Example: O=1100, Y=1010 and G=0110 give O^Y=0110 and G|O=1110,
        // so AR=1000.
        state.wordAR = state.wordBM2 ^ state.wordAR;
        state.wordBK2 = state.wordO & ~state.wordY;
        state.wordT = state.wordBK2 & ~state.wordG;
        state.wordAY2 = state.wordBK2 & ~state.wordG;
        state.wordCL = state.wordY | state.wordBK2;
        state.wordCT = state.wordCL & ~state.wordG;
        state.wordBG2 = state.wordCL & ~state.wordG;
        state.wordBG2 = state.wordY ^ state.wordBG2;
        state.wordAI2 = state.wordBK2 ^ state.wordAI2;
        state.wordCB = state.wordBK2 & ~state.wordG;
        state.wordCB = state.wordY ^ state.wordCB;
        state.wordAT2 = state.wordO | state.wordY;
        state.wordAU = state.wordAT2 ^ state.wordAU;
        state.wordAT2 = state.wordO & ~state.wordG;
        state.wordAE = state.wordY & ~state.wordO;
        state.wordAY2 = state.wordAE ^ state.wordAY2;
        state.wordBX2 = state.wordY & ~state.wordAE;
        state.wordCT = state.wordBX2 ^ state.wordCT;
        state.wordAD = state.wordG | state.wordBX2;
        state.wordAD = state.wordAE ^ state.wordAD;
        state.wordCD = state.wordAE & ~state.wordG;
        state.wordCD = state.wordCL ^ state.wordCD;
        state.wordCL = state.wordAE ^ state.wordG;
        state.wordAQ2 = state.wordO & ~state.wordG;
        state.wordAQ2 = state.wordO ^ state.wordAQ2;
        state.wordCP = state.wordO & state.wordY;
        state.wordCP = state.wordCP & ~state.wordG;
        state.wordCP = state.wordBX2 ^ state.wordCP;
        state.wordBS = state.wordBI ^ state.wordBS;
        state.wordBS = state.wordAL2 & state.wordBS;
        state.wordCM = state.wordBI ^ state.wordCM;
        state.wordBS = state.wordCM ^ state.wordBS;
        state.wordBS = state.wordBS | state.wordBI2;
        state.wordBS = state.wordBO ^ state.wordBS;
        // M2 takes the BS chain by XOR. BS is then reused as scratch for the A2-based chain.
        state.wordM2 = state.wordBS ^ state.wordM2;
        state.wordBS = state.wordBE & state.wordBL2;
        state.wordBS = state.wordAT ^ state.wordBS;
        state.wordAT = state.wordAL & state.wordBS;
        state.wordAT = state.wordBI ^ state.wordAT;
        state.wordAW = state.wordAT ^ state.wordAW;
        state.wordBS = state.wordAL & ~state.wordBS;
        state.wordBS = state.wordAM2 ^ state.wordBS;
        state.wordBS = state.wordAL2 & state.wordBS;
        state.wordBS = state.wordS2 ^ state.wordBS;
        state.wordBS = state.wordBI2 | state.wordBS;
        state.wordBS = state.wordAW ^ state.wordBS;
        // A2 is updated. The remaining steps combine A2 with E2, CY, CZ, BJ2 and Y2 and mask with
        // Q2 and BU.
        state.wordA2 = state.wordBS ^ state.wordA2;
        state.wordBS = state.wordA2 & state.wordE2;
        // With the step above, BS = E2 ^ (A2 & E2) equals E2 & ~A2. The same cancellation gives AT
        // = BJ2 & ~A2 and BX2 = CZ & ~A2 further down.
        state.wordBS = state.wordE2 ^ state.wordBS;
        state.wordBS = state.wordQ2 & ~state.wordBS;
        state.wordAW = state.wordA2 & state.wordCY;
        state.wordAW = state.wordE2 ^ state.wordAW;
        state.wordS2 = state.wordQ2 & ~state.wordAW;
        // S2 and AW receive the same value Q2 & ~AW, computed from the AW of the step before.
        // Neither is read again before transform returns.
        state.wordAW = state.wordQ2 & ~state.wordAW;
        state.wordAM2 = state.wordE2 ^ state.wordA2;
        state.wordAM2 = state.wordQ2 & ~state.wordAM2;
        state.wordAT = state.wordA2 & state.wordBJ2;
        state.wordAT = state.wordBJ2 ^ state.wordAT;
        state.wordBI = state.wordQ2 & ~state.wordA2;
        state.wordBO = state.wordA2 & state.wordE2;
        state.wordBO = state.wordCE2 ^ state.wordBO;
        state.wordBO = state.wordQ2 & ~state.wordBO;
        state.wordCM = state.wordA2 & ~state.wordCY;
        state.wordCM = state.wordCZ ^ state.wordCM;
        state.wordBI = state.wordCM ^ state.wordBI;
        state.wordBS = state.wordCM ^ state.wordBS;
        state.wordBS = state.wordBS & ~state.wordBU;
        state.wordCM = state.wordA2 & ~state.wordE2;
        state.wordCM = state.wordCZ ^ state.wordCM;
        state.wordCM = state.wordQ2 & state.wordCM;
        state.wordBX2 = state.wordA2 & state.wordCZ;
        state.wordBX2 = state.wordCZ ^ state.wordBX2;
        state.wordCS = state.wordA2 & ~state.wordCZ;
        state.wordCS = state.wordY2 ^ state.wordCS;
        state.wordAM2 = state.wordCS ^ state.wordAM2;
        state.wordAM2 = state.wordAM2 & ~state.wordBU;
        state.wordAQ = state.wordA2 & ~state.wordAQ;
        state.wordAQ = state.wordAQ & ~state.wordQ2;
        state.wordAQ = state.wordBU | state.wordAQ;
        state.wordAQ = state.wordBI ^ state.wordAQ;
        state.wordBI = state.wordA2 & state.wordY2;
        state.wordBI = state.wordCE2 ^ state.wordBI;
        state.wordBI = state.wordQ2 & ~state.wordBI;
        state.wordCS = state.wordA2 & state.wordE2;
        state.wordCS = state.wordQ2 & ~state.wordCS;
        state.wordCS = state.wordAT ^ state.wordCS;
        state.wordCS = state.wordCS & ~state.wordBU;
        state.wordCV = state.wordA2 & ~state.wordCZ;
        state.wordCV = state.wordE2 ^ state.wordCV;
        state.wordB2 = state.wordCV ^ state.wordB2;
        // AW2 is the last field written. It folds in B2, the CV chain, and the value it was given
        // after the second Q2 update.
        state.wordAW2 = state.wordB2 ^ state.wordAW2;
    }
}
