-- The GIF DB (asset lovegifs.db), read by GifDataBaseHelper.
-- gifnew 1: love gifs, served as https://gifs.example/toonygifs/<gif_id>.gif, locked by position
-- through newlock. gifnew 0: greeting gifs, served as
-- https://www.greetings.example/<category>/uploads/<gif_id>-<url>.gif, every fourth one locked by
-- GifViewActivity. Gif ids are unique over both kinds (the unlock flag gif_<id> uses the id alone).
CREATE TABLE gif_subcategory (
    sc_id INTEGER PRIMARY KEY,
    name TEXT NOT NULL,
    gifnew INTEGER NOT NULL DEFAULT 0,
    url TEXT NOT NULL DEFAULT '',
    category TEXT NOT NULL DEFAULT ''
);
CREATE TABLE gifs (
    gif_id INTEGER PRIMARY KEY,
    sc_id INTEGER NOT NULL REFERENCES gif_subcategory(sc_id),
    text TEXT NOT NULL DEFAULT ' ',
    favorite INTEGER NOT NULL DEFAULT 0
);
CREATE TABLE newlock (
    position INTEGER PRIMARY KEY,
    lock INTEGER NOT NULL DEFAULT 0
);

INSERT INTO gif_subcategory (sc_id, name, gifnew, url, category) VALUES
    (1, 'Romantic Love Gifs', 0, 'romantic-love', 'love-gifs'),
    (2, 'Hugs And Kisses Gifs', 0, 'hugs-and-kisses', 'love-gifs'),
    (3, 'Cute Couple Gifs', 1, '', ''),
    (4, 'Miss You Gifs', 1, '', '');

INSERT INTO gifs (gif_id, sc_id, text) VALUES
    (1, 1, 'You light up my world'),
    (2, 1, 'Falling for you every day'),
    (3, 1, 'Roses for my love'),
    (4, 1, 'My heart beats for you'),
    (5, 1, 'Together forever'),
    (6, 1, 'Sweet dreams, my love'),
    (7, 2, 'A big warm hug'),
    (8, 2, 'Sending you kisses'),
    (9, 2, 'Hug me tight'),
    (101, 3, ' '),
    (102, 3, ' '),
    (103, 3, ' '),
    (104, 3, ' '),
    (105, 3, ' '),
    (106, 4, ' '),
    (107, 4, ' '),
    (108, 4, ' ');

-- One row per position, at least as many as the largest love gif subcategory.
INSERT INTO newlock (position, lock) VALUES
    (0, 0), (1, 0), (2, 1), (3, 0), (4, 1), (5, 0),
    (6, 0), (7, 1), (8, 0), (9, 0), (10, 1), (11, 0);
