/*
 * Ranks the items of a PinYinSortableCollection against a search key and returns their indexes,
 * best first. Each item is scored three ways, on its name, its space-separated pinyin and its py
 * string, and keeps the highest score; items scoring zero or less are left out. Each source starts
 * from its own base weight, py highest and name lowest, less a penalty for an inexact or later
 * match.
 */
package com.lanvaza.plant.utils;

import com.lanvaza.utils.IntegerUtil;
import com.lanvaza.utils.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PinYinSortProcessor {

    public static final int PY_WEIGHT = 1000;
    public static final int PINYIN_WEIGHT = 800;
    public static final int NAME_WEIGHT = 600;

    private PinYinSortableCollection pinYinSortableCollection;

    public PinYinSortProcessor(PinYinSortableCollection pinYinSortableCollection) {
        this.pinYinSortableCollection = pinYinSortableCollection;
    }

    public int[] sort(String key) {
        if (StringUtil.isBlank(key)) {
            // A blank key matches nothing rather than everything.
            return new int[0];
        }
        List<SortModel> sortModels = new ArrayList<>();
        key = StringUtil.replaceBlank(key);
        for (int i = 0; i < pinYinSortableCollection.getSize(); i++) {
            String name = pinYinSortableCollection.getName(i);
            String pinyin = pinYinSortableCollection.getPinYin(i);
            String py = pinYinSortableCollection.getPy(i);
            int weight = calcOrder(name, pinyin, py, key);
            // Scores of zero or less drop the item: no match at all, or a name match found at
            // index 550 or later.
            if (weight > 0) {
                SortModel sortModel = new SortModel();
                sortModel.setIndex(i);
                sortModel.setWeight(weight);
                sortModels.add(sortModel);
            }
        }

        // The reversed comparison puts higher weights first; Collections.sort is stable, so equal
        // weights keep collection order.
        Collections.sort(sortModels, (lhs,rhs) -> {
            int leftWeight = lhs.getWeight();
            int rightWeight = rhs.getWeight();
            return IntegerUtil.compare(leftWeight, rightWeight) * -1;
        });

        int[] indexes = new int[sortModels.size()];
        for (int i = 0; i < sortModels.size(); i++) {
            indexes[i] = sortModels.get(i).getIndex();
        }
        return indexes;
    }

    private int calcOrder(String name, String pinyin, String py, String key) {
        int nameWeight = calcNameWeight(name, key);
        int pinyinWeight = calcPinyinWeight(pinyin, key);
        int pyWeight = calcPYWeight(py, key);
        return Math.max(Math.max(nameWeight, pinyinWeight), pyWeight);
    }

    /**
     * Exact equality gives the full weight, equality ignoring case 10 less, and a substring at
     * position i the weight less 50 and i; for weight 600, name "Zhang" with key "ang" gives 548,
     * and a missing key gives 0.
     */
    protected int calcStrWeightCurry(int weight, String str, String key) {
        if (StringUtil.isBlank(str)) return 0;
        key = StringUtil.replaceBlank(key);
        int lessIndexOfWeight = 50;
        int index = str.toLowerCase(Locale.getDefault())
                .indexOf(key.toLowerCase(Locale.getDefault()));
        // Equality is tested before the substring position, so a full match never takes the 50
        // penalty.
        if (str.equals(key)) {
            return weight;
        } else if (str.toLowerCase().equals(key.toLowerCase(Locale.getDefault()))) {
            return weight - 10;
        } else if (index == -1) {
            return 0;
        } else {
            return weight - lessIndexOfWeight - index;
        }
    }

    private int calcNameWeight(String name, String key) {
        return calcStrWeightCurry(NAME_WEIGHT, name, key);
    }

    private int calcWordWeight(String word, String key) {
        return calcStrWeightCurry(PINYIN_WEIGHT, word, key);
    }

    private int calcPYWeight(String py, String key) {
        return calcStrWeightCurry(PY_WEIGHT, py, key);
    }

    /**
     * Scores each space-separated syllable. A syllable equal to the key gives 800 minus the
     * position of the last such syllable. If the best syllable scores 750 (a prefix at index 0)
     * or 790 (equal ignoring case), the result is 790 minus its index. Otherwise the key is tried
     * against runs of joined syllables. Example: "zhang san feng" with key "sanfeng" gives 789.
     */
    protected int calcPinyinWeight(String pinyin, String key) {
        if (!StringUtil.isBlank(pinyin)) {
            boolean isSingleWorld = false;
            int singleWordIndex = 0;
            String[] words = pinyin.split(" ");
            int[] weights = new int[words.length];
            for (int i = 0; i < words.length; i++) {
                weights[i] = calcWordWeight(words[i], key);
            }
            // maxIndex keeps the first syllable holding the top weight, since later ties do not
            // replace it.
            int maxIndex = 0;
            int maxWeight = weights[maxIndex];
            for (int i = 0; i < weights.length; i++) {
                if (weights[i] > maxWeight) {
                    maxIndex = i;
                    maxWeight = weights[maxIndex];
                }
                if (weights[i] == PINYIN_WEIGHT) {
                    isSingleWorld = true;
                    singleWordIndex = i;
                }
            }
            if (isSingleWorld) {
                return PINYIN_WEIGHT - singleWordIndex;
            } else if (maxWeight >= 750) {
                return 790 - maxIndex;
            } else {
                int matchWordIndex = findMultiWordName(words, key);
                if (matchWordIndex >= 0) {
                    return 790 - matchWordIndex;
                }
            }
        }
        return 0;
    }

    /**
     * Returns the first start index from which joining consecutive words, with nothing between
     * them, equals the key exactly, case included; -1 when none does or words is empty.
     */
    protected int findMultiWordName(String[] words, String key) {
        if (words == null || words.length == 0) {
            return -1;
        }
        for (int i = 0; i < words.length; i++) {
            String s1 = "";
            for (int j = 0; j < words.length - i; j++) {
                s1 += words[i + j];
                if (s1.equals(key)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Indexes passed to the getters run from 0 to getSize() - 1, and calcPinyinWeight splits
     * getPinYin's result on each single space.
     */
    public interface PinYinSortableCollection {
        int getSize();
        String getPinYin(int index);
        String getName(int index);
        String getPy(int index);
    }

    class SortModel {
        private int index;
        private int weight;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }

}
